/*
 * Integrates gyroscope turn rates into the rotation quaternion, event by event, and writes each
 * result into the shared rotation matrix; subclasses register more sensors through the package
 * constructor and call integrate themselves.
 */
package se.meltafen.vrui.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import se.meltafen.vrui.Quaternion;

/**
 * The gyroscope alone: its turn rates integrated from the pose at start. Responsive, but it
 * drifts over time.
 */
public class GyroscopeProvider extends OrientationProvider {
  protected final Quaternion rotation = new Quaternion();
  private long lastTimestamp;

  public GyroscopeProvider(SensorManager sensorManager) {
    super(sensorManager, Sensor.TYPE_GYROSCOPE);
  }

  GyroscopeProvider(SensorManager sensorManager, int... sensorTypes) {
    super(sensorManager, sensorTypes);
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE)
      integrate(event);
  }

  /** Turns the rotation by the event's rates over the time since the previous event. */
  void integrate(SensorEvent event) {
    // The first event only records its timestamp, as there is no interval yet; the pose starts at
    // identity.
    if (lastTimestamp != 0) {
      float seconds = (event.timestamp - lastTimestamp) * 1e-9f;
      float x = event.values[0], y = event.values[1], z = event.values[2];
      float rate = (float) Math.sqrt(x * x + y * y + z * z);
      if (rate > 0f) {
        // The step turns rate*seconds radians about the rate vector, a quaternion built on half
        // that angle: 1 rad/s over 0.02 s gives half 0.01.
        float half = rate * seconds / 2f;
        float s = (float) Math.sin(half) / rate;
        float[] q = rotation.getArray();
        float dx = x * s, dy = y * s, dz = z * s, dw = (float) Math.cos(half);
        float qx = q[0], qy = q[1], qz = q[2], qw = q[3];
        // The new pose is the old one times the step, so the turn applies in the device's own
        // frame.
        q[0] = qw * dx + qx * dw + qy * dz - qz * dy;
        q[1] = qw * dy - qx * dz + qy * dw + qz * dx;
        q[2] = qw * dz + qx * dy - qy * dx + qz * dw;
        q[3] = qw * dw - qx * dx - qy * dy - qz * dz;
        rotation.normalize();
        SensorManager.getRotationMatrixFromVector(rotationMatrix.matrix, q);
      }
    }
    lastTimestamp = event.timestamp;
  }
}
