package se.meltafen.vrui.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;

/**
 * Turns the events of some of the device's sensors into the device's rotation. start and stop
 * listen to the sensors; a sensor the device lacks is skipped by the SensorManager.
 */
public abstract class OrientationProvider implements SensorEventListener {
  protected final SensorManager sensorManager;
  protected final ArrayList<Sensor> sensors = new ArrayList<Sensor>();
  protected final RotationMatrix rotationMatrix = new RotationMatrix();

  protected OrientationProvider(SensorManager sensorManager, int... sensorTypes) {
    this.sensorManager = sensorManager;
    for (int type : sensorTypes)
      sensors.add(sensorManager.getDefaultSensor(type));
  }

  public void start() {
    for (Sensor sensor : sensors)
      sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
  }

  public void stop() {
    for (Sensor sensor : sensors)
      sensorManager.unregisterListener(this, sensor);
  }

  public RotationMatrix getRotationMatrix() {
    // This object is updated in place by sensor events, not copied.
    return rotationMatrix;
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }
}
