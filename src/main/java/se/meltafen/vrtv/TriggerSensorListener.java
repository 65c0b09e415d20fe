package se.meltafen.vrtv;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

/**
 * Finds magnet pulls in the magnetometer readings. Turning the head keeps the field's strength,
 * the magnet changes it: a strength more than 50 uT away from its running average is a trigger,
 * at most one a second.
 */
final class TriggerSensorListener implements SensorEventListener, Runnable {
    final SensorManager sensorManager;
    private TriggerListener listener;
    private Handler handler;
    /**
     * Negative means no reading yet. A strength is never negative, so the first reading seeds the
     * average.
     */
    private float average = -1f;
    /**
     * Far enough in the past that the first pull can trigger at once. Timestamps are in
     * nanoseconds.
     */
    private long lastTrigger = -1000000000L;

    TriggerSensorListener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * The readings and so the triggers arrive on the handler's thread.
     */
    final void register(TriggerListener listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Reset on each start so a reading from before a pause does not set the average.
        average = -1f;
        // Readings arrive on the handler's thread. register() must have been called before this
        // runs.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_GAME, handler);
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float[] v = event.values;
        float strength = (float) Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
        if (average < 0) {
            average = strength;
            return;
        }
        // The jump is measured against the average before the average moves toward this reading.
        float jump = Math.abs(strength - average);
        // The average takes a tenth of each step, so it settles after a few readings.
        average += (strength - average) * 0.1f;
        // E.g. an average of 45 and a reading of 100 is a jump of 55, which is a trigger.
        if (jump > 50f && event.timestamp - lastTrigger >= 1000000000L) {
            lastTrigger = event.timestamp;
            listener.onCardboardButtonPressed();
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
