/*
 * Turns each rotation-vector sensor event into a rotation matrix, written in place into the
 * inherited rotationMatrix by SensorManager.getRotationMatrixFromVector.
 */
package se.meltafen.vrui.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

/**
 * The platform's fused rotation vector.
 */
public class RotationVectorProvider extends OrientationProvider {
  public RotationVectorProvider(SensorManager sensorManager) {
    super(sensorManager, Sensor.TYPE_ROTATION_VECTOR);
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    SensorManager.getRotationMatrixFromVector(rotationMatrix.matrix, event.values);
  }
}
