package se.meltafen.vrtv;

/**
 * Geometry of the VR screens: the flat quad, and spheres and domes seen from inside. Texture
 * coordinates follow GL (v = 1 at the top of the picture). Stereo content has two halves:
 * half 1 is the left half (side by side) or the top half (over-under), half 2 the other one;
 * half 0 is the whole picture.
 */
public final class SceneUtils {
  /** Radius of spheres and domes, well inside the far plane. */
  static final float RADIUS = 50f;

  /** The flat screen: a triangle strip of x, y, z from -1 to 1. */
  public static final float[] quadPositions = { -1f, 1f, 0f, -1f, -1f, 0f, 1f, 1f, 0f, 1f, -1f, 0f };
  /**
   * Each array pairs with quadPositions vertex by vertex: top-left, bottom-left, top-right,
   * bottom-right.
   */
  public static final float[] quadUvs = quadUvs(0f, 1f, 0f, 1f);
  public static final float[] quadUvsLeft = quadUvs(0f, 0.5f, 0f, 1f);
  public static final float[] quadUvsRight = quadUvs(0.5f, 1f, 0f, 1f);
  /**
   * Top is v from 0.5 to 1, since v = 1 is the top of the picture.
   */
  public static final float[] quadUvsTop = quadUvs(0f, 1f, 0.5f, 1f);
  public static final float[] quadUvsBottom = quadUvs(0f, 1f, 0f, 0.5f);

  private static float[] quadUvs(float left, float right, float bottom, float top) {
    return new float[] { left, top, left, bottom, right, top, right, bottom };
  }

  /**
   * A triangle strip of x, y, z covering coverage radians of longitude around the viewer, centred
   * on -z, and all latitudes: rings bands from the bottom up, each of segments quads, the bands
   * joined by repeated vertices.
   */
  public static float[] buildSphereVertices(int segments, int rings, float coverage) {
    float[] vertices = new float[vertexCount(segments, rings) * 3];
    int k = 0;
    for (int[] p : stripOrder(segments, rings)) {
      // lon runs from -coverage / 2 to coverage / 2, so segment segments / 2 faces -z. lat runs
      // from -pi / 2 at ring 0 to pi / 2.
      double lon = coverage * ((double) p[0] / segments - 0.5);
      double lat = Math.PI * ((double) p[1] / rings - 0.5);
      vertices[k++] = (float) (RADIUS * Math.cos(lat) * Math.sin(lon));
      vertices[k++] = (float) (RADIUS * Math.sin(lat));
      vertices[k++] = (float) (-RADIUS * Math.cos(lat) * Math.cos(lon));
    }
    return vertices;
  }

  /** Equirectangular coordinates for the vertices of buildSphereVertices, for the given half. */
  public static float[] buildSphereTexCoords(int segments, int rings, int half, boolean sideBySide) {
    float[] uvs = new float[vertexCount(segments, rings) * 2];
    int k = 0;
    for (int[] p : stripOrder(segments, rings)) {
      float[] uv = toHalf((float) p[0] / segments, (float) p[1] / rings, half, sideBySide);
      uvs[k++] = uv[0];
      uvs[k++] = uv[1];
    }
    return uvs;
  }

  /**
   * Fisheye coordinates for the vertices of buildSphereVertices: the picture is a circle whose
   * rim is coverage / 2 away from the centre of view. The coverage is read back from the segment
   * count, which is coverage / 360 degrees * rings rounded down, so the middle of its range.
   */
  public static float[] buildHemisphereTexCoords(int segments, int rings, int half, boolean sideBySide) {
    // E.g. a 180 degree fisheye with 20 rings has 10 segments and is read back as 2pi * 10.5 / 20,
    // about 189 degrees. It is capped at a full circle.
    double coverage = Math.min(2 * Math.PI, 2 * Math.PI * (segments + 0.5) / rings);
    float[] uvs = new float[vertexCount(segments, rings) * 2];
    int k = 0;
    for (int[] p : stripOrder(segments, rings)) {
      double lon = coverage * ((double) p[0] / segments - 0.5);
      double lat = Math.PI * ((double) p[1] / rings - 0.5);
      double x = Math.cos(lat) * Math.sin(lon), y = Math.sin(lat), z = Math.cos(lat) * Math.cos(lon);
      // This is the angle from the view axis, clamped so rounding never puts acos out of range.
      // Dividing by coverage puts the rim at coverage / 2 at radius 0.5, the edge of the picture.
      double radius = Math.acos(Math.max(-1, Math.min(1, z))) / coverage;
      // Up (+y) maps to +v, which fits v = 1 at the top.
      double around = Math.atan2(y, x);
      float[] uv = toHalf((float) (0.5 + radius * Math.cos(around)),
          (float) (0.5 + radius * Math.sin(around)), half, sideBySide);
      uvs[k++] = uv[0];
      uvs[k++] = uv[1];
    }
    return uvs;
  }

  private static int vertexCount(int segments, int rings) {
    // Each band has segments + 1 pairs of vertices, and each join between bands adds two repeats.
    // E.g. 2 segments and 2 rings give 2 * 3 * 2 + 2 = 14.
    return rings * (segments + 1) * 2 + (rings - 1) * 2;
  }

  /** Grid points (segment, ring) in strip order. */
  private static int[][] stripOrder(int segments, int rings) {
    int[][] order = new int[vertexCount(segments, rings)][];
    int k = 0;
    for (int ring = 0; ring < rings; ring++) {
      // Repeats the band's first vertex so the degenerate triangles joining the bands draw
      // nothing.
      if (ring > 0)
        order[k++] = new int[] { 0, ring };
      for (int segment = 0; segment <= segments; segment++) {
        order[k++] = new int[] { segment, ring };
        order[k++] = new int[] { segment, ring + 1 };
      }
      if (ring < rings - 1)
        order[k++] = new int[] { segments, ring + 1 };
    }
    return order;
  }

  private static float[] toHalf(float u, float v, int half, boolean sideBySide) {
    if (half == 0)
      return new float[] { u, v };
    if (sideBySide)
      return new float[] { (u + (half - 1)) / 2f, v };
    // Over-under: half 1 maps v to 0.5..1 (the top), half 2 to 0..0.5.
    return new float[] { u, (v + (2 - half)) / 2f };
  }
}
