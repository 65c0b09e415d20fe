/*
 * Copies each down-sensor and magnetic event into its own array, then rewrites the shared rotation
 * matrix from the latest pair once both exist; the package constructor picks the down sensor.
 */
package se.meltafen.vrui.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

/**
 * Accelerometer and magnetometer: down from the acceleration, north from the magnetic field,
 * once both have been read.
 */
public class AccelerometerCompassProvider extends OrientationProvider {
  private final int downSensorType;
  private float[] down, magnetic;

  public AccelerometerCompassProvider(SensorManager sensorManager) {
    this(sensorManager, Sensor.TYPE_ACCELEROMETER);
  }

  AccelerometerCompassProvider(SensorManager sensorManager, int downSensorType) {
    super(sensorManager, downSensorType, Sensor.TYPE_MAGNETIC_FIELD);
    this.downSensorType = downSensorType;
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    // Any event not from the down sensor counts as magnetic, since only these two types are
    // registered.
    if (event.sensor.getType() == downSensorType)
      down = event.values.clone();
    else
      magnetic = event.values.clone();
    if (down != null && magnetic != null)
      SensorManager.getRotationMatrix(rotationMatrix.matrix, null, down, magnetic);
  }
}
