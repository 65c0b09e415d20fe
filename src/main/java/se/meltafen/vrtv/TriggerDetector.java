package se.meltafen.vrtv;

import android.content.Context;

/**
 * The viewer's magnet trigger: the sensor listener watches the magnetometer, started on its own
 * thread while the activity is resumed.
 */
final class TriggerDetector {
    final TriggerSensorListener sensorListener;
    /**
     * For sensorListener, whose run() registers it for magnetometer readings.
     */
    Thread thread;

    TriggerDetector(Context context) {
        sensorListener = new TriggerSensorListener(context);
    }
}
