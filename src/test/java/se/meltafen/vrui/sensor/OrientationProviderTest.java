package se.meltafen.vrui.sensor;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class OrientationProviderTest {
  private final SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication()
      .getSystemService(Context.SENSOR_SERVICE);
  /**
   * {0, 0, S45, S45} in x, y, z, w order is a 90 degree turn about z.
   */
  private static final float S45 = (float) Math.sin(Math.PI / 4);

  /**
   * Sensor timestamps are in nanoseconds.
   */
  private static SensorEvent event(int type, long nanos, float... values) {
    return SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(type))
        .setTimestamp(nanos).setValues(values).build();
  }

  /** Row-major rotation about z by the angle: { m[0], m[1], m[4] } = { cos, -sin, sin }. */
  private static void assertTurnedAboutZ(OrientationProvider provider, double degrees) {
    float[] m = provider.getRotationMatrix().matrix;
    double a = Math.toRadians(degrees);
    assertEquals(Math.cos(a), m[0], 1e-3);
    assertEquals(-Math.sin(a), m[1], 1e-3);
    assertEquals(Math.sin(a), m[4], 1e-3);
    // m[10] of 1 means the z axis is untouched, with no tilt.
    assertEquals(1f, m[10], 1e-3);
  }

  @Test
  public void eachProviderTurnsItsSensorEventsIntoARotation() {
    OrientationProvider rotationVector = new RotationVectorProvider(manager);
    rotationVector.onSensorChanged(event(Sensor.TYPE_ROTATION_VECTOR, 1, 0, 0, S45, S45));
    assertTurnedAboutZ(rotationVector, 90);

    // Lying flat with its top to the west: gravity along +z, north along the device's +x.
    for (OrientationProvider compass : new OrientationProvider[] {
        new AccelerometerCompassProvider(manager), new GravityCompassProvider(manager) }) {
      int down = compass instanceof GravityCompassProvider ? Sensor.TYPE_GRAVITY : Sensor.TYPE_ACCELEROMETER;
      compass.onSensorChanged(event(Sensor.TYPE_MAGNETIC_FIELD, 1, 30, 0, -40));
      assertTurnedAboutZ(compass, 0); // nothing until both are read
      compass.onSensorChanged(event(down, 2, 0, 0, 9.81f));
      assertTurnedAboutZ(compass, 90);
    }

    // Half a second at 90 degrees a second, twice.
    OrientationProvider gyroscope = new GyroscopeProvider(manager);
    float rate = (float) (Math.PI / 2);
    // Events at 1, 500000001 and 1000000001 ns. The two 0.5 s gaps at π/2 rad/s add 90 degrees.
    for (long t = 0; t <= 1000000000L; t += 500000000L)
      gyroscope.onSensorChanged(event(Sensor.TYPE_GYROSCOPE, t + 1, 0, 0, rate));
    assertTurnedAboutZ(gyroscope, 90);

    // The rotation vector sets the pose, the gyroscope turns it, the next rotation vector pulls
    // it back by a small step.
    OrientationProvider corrected = new CorrectedGyroscopeProvider(manager);
    corrected.onSensorChanged(event(Sensor.TYPE_ROTATION_VECTOR, 1, 0, 0, S45, S45));
    assertTurnedAboutZ(corrected, 90);
    corrected.onSensorChanged(event(Sensor.TYPE_GYROSCOPE, 1, 0, 0, rate));
    // One second after the previous gyroscope event at 90 degrees a second adds 90 to the 90 set
    // by the rotation vector.
    corrected.onSensorChanged(event(Sensor.TYPE_GYROSCOPE, 1000000001L, 0, 0, rate));
    assertTurnedAboutZ(corrected, 180);
    corrected.onSensorChanged(event(Sensor.TYPE_ROTATION_VECTOR, 2, 0, 0, S45, S45));
    // The rotation vector still reads 90, so the pose moves back by CORRECTION of the 90 degree
    // gap.
    assertTurnedAboutZ(corrected, 180 - 90 * CorrectedGyroscopeProvider.CORRECTION);
  }
}
