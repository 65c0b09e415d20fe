package se.meltafen.vrui;

/**
 * The environment the VR player shows around the screen, as EnvironmentLoader reads it from its
 * data file in assets (off the UI thread) for EnvironmentRenderer. Lengths are in the units of
 * the scene, with the viewer at the origin looking down -z.
 */
public final class EnvironmentData {
  /**
   * Created eagerly, so the loader and renderer threads share one instance. The volatile loaded
   * flag publishes the plain fields: a thread that reads it as true also sees the values written
   * before it.
   */
  private static final EnvironmentData instance = new EnvironmentData();

  /** Centre of the screen. */
  public float[] screenPosition = new float[3];
  /** Width and height of the screen. */
  public float[] screenDimensions = new float[2];
  /** Scale of the buttons around the screen. */
  public float uiScale;
  /** The room: a box between these corners in one colour (ARGB). */
  public float[] roomMin = new float[3];
  public float[] roomMax = new float[3];
  public int roomColor;
  /** Set last, once every value above is in place. */
  public volatile boolean loaded;

  public static EnvironmentData getInstance() {
    return instance;
  }
}
