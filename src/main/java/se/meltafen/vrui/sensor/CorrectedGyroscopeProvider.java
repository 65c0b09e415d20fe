package se.meltafen.vrui.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import se.meltafen.vrui.Quaternion;

/**
 * The gyroscope corrected by the rotation vector: the gyroscope's turns are integrated as in
 * GyroscopeProvider, and each rotation vector pulls the result a small step towards it, which
 * removes the drift. The first rotation vector sets the pose outright.
 */
public class CorrectedGyroscopeProvider extends GyroscopeProvider {
  /** Fraction of the way to the rotation vector taken on each of its events. */
  static final float CORRECTION = 0.02f;
  private final Quaternion measured = new Quaternion();
  private boolean aligned;

  public CorrectedGyroscopeProvider(SensorManager sensorManager) {
    super(sensorManager, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_ROTATION_VECTOR);
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
      integrate(event);
      return;
    }
    float[] wxyz = new float[4];
    // getQuaternionFromVector writes w first; it is reordered here into the x, y, z, w layout.
    SensorManager.getQuaternionFromVector(wxyz, event.values);
    float[] q = measured.getArray();
    q[0] = wxyz[1];
    q[1] = wxyz[2];
    q[2] = wxyz[3];
    q[3] = wxyz[0];
    // The first event sets the pose outright. After that, each event closes 2 percent of the
    // remaining gap.
    rotation.slerp(measured, rotation, aligned ? CORRECTION : 1f);
    aligned = true;
    // The nearly equal case blends linearly, so the result is brought back to unit length.
    rotation.normalize();
    SensorManager.getRotationMatrixFromVector(rotationMatrix.matrix, rotation.getArray());
  }
}
