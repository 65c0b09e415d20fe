package se.meltafen.vrui.sensor;

import android.hardware.Sensor;
import android.hardware.SensorManager;

/**
 * Gravity and magnetometer: as OrientationProvider3, with down from the platform's gravity
 * sensor, which filters out the device's own movement.
 */
public class OrientationProvider4 extends OrientationProvider3 {
  public OrientationProvider4(SensorManager sensorManager) {
    super(sensorManager, Sensor.TYPE_GRAVITY);
  }
}
