/*
 * Tests the VR UI pieces and scene geometry under Robolectric. A gaze pose built from yaw and
 * pitch is hit-tested against a one-unit element two units ahead. Triggers, direct clicks, hiding
 * and the passive flag are checked through a listener that records clicks in a shared list.
 * SeekBar positions and its time label, Quaternion slerp and matrix round trips, and SceneUtils
 * vertex counts and texture-coordinate ranges are also covered.
 */
package se.meltafen.vrui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.hardware.SensorManager;
import android.opengl.Matrix;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import se.meltafen.vrtv.SceneUtils;

@RunWith(RobolectricTestRunner.class)
public class VruiTest {
  /**
   * JUnit makes a new instance for each test, so each test starts from a fresh RenderState; the
   * first test changes its screenMatrix.
   */
  private final RenderState state = new RenderState(
      RuntimeEnvironment.getApplication().getResources(), RuntimeEnvironment.getApplication());
  private final ArrayList<UiElement> clicks = new ArrayList<UiElement>();

  /**
   * Builds m = Rx(pitch) · Ry(yaw), in the degrees that Matrix.rotateM takes, so a point is turned
   * by yaw first and then by pitch.
   */
  private static float[] yawPitch(float yaw, float pitch) {
    float[] m = new float[16];
    Matrix.setIdentityM(m, 0);
    Matrix.rotateM(m, 0, pitch, 1, 0, 0);
    Matrix.rotateM(m, 0, yaw, 0, 1, 0);
    return m;
  }

  /** A 1-by-1 (half size 0.5) element 2 ahead, telling clicks. */
  private <T extends UiElement> T placed(T element) {
    element.listener = new UiElementListener() {
      @Override
      public void onButtonClicked(UiElement e) {
        clicks.add(e);
      }
    };
    element.translate(0, 0, -2);
    element.scale(0.5f, 0.5f, 1);
    element.updateMatrix();
    return element;
  }

  @Test
  public void gazeHitsAndMissesAPlacedElementAndClicksReachTheListener() {
    UiElement button = placed(new UiElement(state));
    assertTrue(button.isGazedAt(yawPitch(0, 0)));
    assertEquals(0f, button.gazeX, 1e-5);
    // Head turned 10 degrees right (the view turns the world left): 2 * tan(10) / 0.5 across.
    assertTrue(button.isGazedAt(yawPitch(10, 0)));
    // 2 · tan 10° ≈ 0.353 units off centre, divided by the half size 0.5, gives gazeX ≈ 0.705.
    assertEquals(4 * Math.tan(Math.toRadians(10)), button.gazeX, 1e-4);
    assertTrue(button.isGazedAt(yawPitch(0, -10)));
    assertEquals(4 * Math.tan(Math.toRadians(10)), button.gazeY, 1e-4);
    // At 20 degrees, 4 · tan 20° ≈ 1.46 is past the element's edge at 1.
    assertFalse(button.isGazedAt(yawPitch(20, 0)));
    assertFalse(button.isGazedAt(yawPitch(180, 0)));
    // Placed through the screen calibration: looking 30 degrees right after calibrating there.
    Matrix.invertM(state.screenMatrix, 0, yawPitch(30, 0), 0);
    assertFalse(button.isGazedAt(yawPitch(0, 0)));
    assertTrue(button.isGazedAt(yawPitch(30, 0)));

    assertTrue(button.onTrigger(yawPitch(30, 0)));
    assertFalse(button.onTrigger(yawPitch(0, 0)));
    button.click();
    button.hide();
    assertFalse(button.onTrigger(yawPitch(30, 0)));
    // One click comes from the trigger at 30 degrees and one from click(); the trigger after
    // hide() adds none.
    assertEquals(2, clicks.size());
    assertSame(button, clicks.get(0));
  }

  @Test
  public void passiveElementNeverFires() {
    UiElement panel = placed(new UiElement(state));
    // A passive element is still hit by gaze, but triggering it gives false and no click.
    panel.passive = true;
    assertTrue(panel.isGazedAt(yawPitch(0, 0)));
    assertFalse(panel.onTrigger(yawPitch(0, 0)));
    assertTrue(clicks.isEmpty());
  }

  @Test
  public void seekBarSeeksWhereTriggeredAndShowsTheTime() {
    SeekBar bar = placed(new SeekBar(state));
    // 0.25 of the way across is gazeX -0.5: 0.25 left of centre at distance 2.
    float[] pose = yawPitch((float) -Math.toDegrees(Math.atan(0.125)), 0);
    assertTrue(bar.onTrigger(pose));
    // gazeX -0.5 maps to (−0.5 + 1) / 2 = 0.25 along the bar.
    assertEquals(0.25f, bar.seekPosition, 1e-4);
    bar.orientation = 1;
    // With orientation 1 the bar follows pitch: a negative pitch gives gazeY +0.5, so (0.5 + 1) /
    // 2 = 0.75.
    bar.onTrigger(yawPitch(0, (float) -Math.toDegrees(Math.atan(0.125))));
    assertEquals(0.75f, bar.seekPosition, 1e-4);
    // Each of the two triggers counted as a click.
    assertEquals(2, clicks.size());

    // 3723000 ms is 1 h 2 min 3 s and 65000 ms is 1 min 5 s, which the label shows as 1:05 /
    // 1:02:03.
    bar.duration = 3723000;
    bar.timeLabel.setTime(65000);
    assertEquals("1:05 / 1:02:03", bar.timeLabel.text);
  }

  @Test
  public void quaternionSlerpsAndRoundTripsThroughAMatrix() {
    // Arrays hold x, y, z, w; a new Quaternion is taken as the identity, so halfway to 90 degrees
    // about z is 45 degrees, with sin and cos of π/8.
    Quaternion a = new Quaternion(), b = new Quaternion(), out = new Quaternion();
    float s = (float) Math.sin(Math.PI / 4), c = (float) Math.cos(Math.PI / 4);
    System.arraycopy(new float[] { 0, 0, s, c }, 0, b.getArray(), 0, 4); // 90 degrees about z
    a.slerp(b, out, 0.5f);
    float s8 = (float) Math.sin(Math.PI / 8), c8 = (float) Math.cos(Math.PI / 8);
    assertArrayEquals(new float[] { 0, 0, s8, c8 }, out.getArray(), 1e-5f);
    // The other sign of the same rotation takes the short way too.
    System.arraycopy(new float[] { 0, 0, -s, -c }, 0, b.getArray(), 0, 4);
    a.slerp(b, out, 0.5f);
    assertArrayEquals(new float[] { 0, 0, s8, c8 }, out.getArray(), 1e-5f);

    float[] m = new float[16];
    // Four unnormalized quaternions, each normalized before use.
    for (float[] q : new float[][] { { 0.1f, 0.7f, -0.2f, 0.1f }, { 0.9f, 0.1f, 0.1f, -0.05f },
        { 0.1f, 0.2f, 0.9f, 0.1f }, { 0.3f, 0.8f, 0.1f, 0.1f } }) {
      Quaternion in = new Quaternion();
      System.arraycopy(q, 0, in.getArray(), 0, 4);
      in.normalize();
      SensorManager.getRotationMatrixFromVector(m, in.getArray());
      // setFromMatrix is given the transpose of the sensor's matrix; the clone keeps the source
      // apart from the destination, which transposeM needs.
      Matrix.transposeM(m, 0, m.clone(), 0);
      out.setFromMatrix(m);
      // q and −q are the same rotation, so the result is compared after matching the sign of w.
      float sign = Math.signum(out.getArray()[3] * in.getArray()[3]);
      for (int i = 0; i < 4; i++)
        assertEquals(in.getArray()[i], sign * out.getArray()[i], 1e-4);
    }
  }

  @Test
  public void sceneGeometryCountsAndUvRanges() {
    assertEquals(4, SceneUtils.quadPositions.length / 3);
    assertRange(SceneUtils.quadUvs, 0, 1, 0, 1);
    assertRange(SceneUtils.quadUvsLeft, 0, 0.5f, 0, 1);
    assertRange(SceneUtils.quadUvsRight, 0.5f, 1, 0, 1);
    assertRange(SceneUtils.quadUvsTop, 0, 1, 0.5f, 1);
    assertRange(SceneUtils.quadUvsBottom, 0, 1, 0, 0.5f);

    // A 180 dome of 39 rings: 19 segments, 39 bands of 20 * 2 vertices joined by 2 each.
    float[] dome = SceneUtils.buildSphereVertices(19, 39, (float) Math.PI);
    // 39 bands of 40 vertices plus 38 joins of 2 make 1636 vertices.
    int count = 39 * 40 + 38 * 2;
    assertEquals(count * 3, dome.length);
    for (int i = 0; i < dome.length; i += 3) {
      // Every vertex lies on a sphere of radius 50.
      assertEquals(50f, Math.sqrt(dome[i] * dome[i] + dome[i + 1] * dome[i + 1] + dome[i + 2] * dome[i + 2]), 1e-3);
      assertTrue(dome[i + 2] <= 1e-3); // nothing behind the viewer
    }
    for (boolean sbs : new boolean[] { true, false }) {
      float[][] sphere = new float[3][], fisheye = new float[3][];
      for (int half = 0; half < 3; half++) {
        sphere[half] = SceneUtils.buildSphereTexCoords(19, 39, half, sbs);
        fisheye[half] = SceneUtils.buildHemisphereTexCoords(19, 39, half, sbs);
        assertEquals(count * 2, sphere[half].length);
        assertEquals(count * 2, fisheye[half].length);
      }
      assertRange(sphere[0], 0, 1, 0, 1);
      assertRange(fisheye[0], 0, 1, 0, 1, 1e-3f); // no vertex on the equator
      // Index 0 covers the whole image; 1 and 2 are the two halves, split in u when side by side
      // and in v otherwise.
      assertRange(sphere[1], 0, sbs ? 0.5f : 1, sbs ? 0 : 0.5f, 1);
      assertRange(sphere[2], sbs ? 0.5f : 0, 1, 0, sbs ? 1 : 0.5f);
      assertRange(fisheye[1], 0, sbs ? 0.5f : 1, sbs ? 0 : 0.5f, 1, 1e-3f);
    }
    // The middle of the dome's middle band looks ahead and sees the middle of the fisheye.
    float[] uv = SceneUtils.buildHemisphereTexCoords(20, 40, 0, false);
    // 20 segments give 21 pairs, so 42 vertices per band plus 2 joining ones, 44 in all; the
    // vertex sits 10 pairs into band 20, and ×2 below picks its u and v.
    int middle = 20 * 44 + 2 * 10; // each band is 42 vertices and 2 joining ones
    assertEquals(0.5f, uv[middle * 2], 1e-5);
    assertEquals(0.5f, uv[middle * 2 + 1], 1e-5);
  }

  private static void assertRange(float[] uvs, float u0, float u1, float v0, float v1) {
    // The default allowed error is 1e-4.
    assertRange(uvs, u0, u1, v0, v1, 1e-4f);
  }

  /** All u within [u0, u1] and v within [v0, v1], each bound reached. */
  private static void assertRange(float[] uvs, float u0, float u1, float v0, float v1, float delta) {
    // The starting values 9 and −9 lie outside any valid coordinate; even indices are u and odd
    // ones v, so an empty array fails the check.
    float[] min = { 9, 9 }, max = { -9, -9 };
    for (int i = 0; i < uvs.length; i++) {
      min[i % 2] = Math.min(min[i % 2], uvs[i]);
      max[i % 2] = Math.max(max[i % 2], uvs[i]);
    }
    assertArrayEquals(new float[] { u0, u1, v0, v1 }, new float[] { min[0], max[0], min[1], max[1] }, delta);
  }
}
