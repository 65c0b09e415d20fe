package se.meltafen.vrui.sensor;

import android.hardware.Sensor;
import android.hardware.SensorManager;

/**
 * Gravity and magnetometer: as AccelerometerCompassProvider, with down from the platform's gravity
 * sensor, which filters out the device's own movement.
 */
public class GravityCompassProvider extends AccelerometerCompassProvider {
  public GravityCompassProvider(SensorManager sensorManager) {
    // Only the down sensor differs; the parent adds the magnetometer.
    super(sensorManager, Sensor.TYPE_GRAVITY);
  }
}
