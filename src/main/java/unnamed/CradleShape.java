/*
 * Builds an edge path with a circular cradle cut into it. It falls back to a straight line when
 * there is nothing to cut. getEdgePath joins the straight edge to a large arc around the cradle
 * centre through two small wave arcs. fraction scales the wave amplitude and the vertical offset.
 * trackWidth is not set by the constructor and stays zero until assigned; while it is zero, only a
 * line is drawn.
 */
package unnamed;

public class CradleShape extends EdgeTreatment implements Cloneable {
  public float horizontalOffset;
  public float cradleWidth;
  public float trackWidth;
  public float waveAmplitude;
  public float cradleVerticalOffset;

  public CradleShape(float cradleWidth, float waveAmplitude, float cradleVerticalOffset) {
    this.cradleWidth = cradleWidth;
    this.waveAmplitude = waveAmplitude;
    this.setCradleVerticalOffset(cradleVerticalOffset);
    this.horizontalOffset = 0;
  }

  @Override
  public void getEdgePath(float startX, float endX, float fraction, ShapePath shapePath) {
    if (trackWidth == 0f) {
      shapePath.lineTo(startX, /* y= */ 0);
      return;
    }
    float roundedMidX = endX + this.horizontalOffset;
    // The radius is half the track width plus one cradleWidth; e.g. trackWidth 56 and cradleWidth
    // 8 give (56 + 16) / 2 = 36.
    float cradleRadius = (trackWidth + 2 * this.cradleWidth) / 2;
    float roundedCradleWaveAmplitude = this.waveAmplitude * fraction;
    float roundedVerticalOffset = IntentUtils.scaleAndOffset(1, fraction, cradleRadius, cradleVerticalOffset * fraction);
    float triangleOppositeEdgeLength = roundedVerticalOffset / cradleRadius;
    // Both outerRadius and innerOffset add the same wave amplitude, so the square root below stays
    // defined only while the offset is less than cradleRadius; this return covers the other case.
    if (triangleOppositeEdgeLength >= 1) {
      shapePath.lineTo(/* x= */ startX, /* y= */ 0);
      return;
    }
    float outerRadius = cradleRadius + roundedCradleWaveAmplitude;
    float innerOffset = roundedVerticalOffset + roundedCradleWaveAmplitude;
    // Half the horizontal distance between the two wave centers.
    float halfChord = (float) Math.sqrt(outerRadius * outerRadius - innerOffset * innerOffset);
    float leftX = roundedMidX - halfChord;
    float rightX = roundedMidX + halfChord;
    // alpha is the angle whose tangent is halfChord over innerOffset; e.g. halfChord 30 and
    // innerOffset about 17.3 give about 60 degrees, leaving angleAxO2 at 30.
    float alphaAngleDegree =
        (float) Math.toDegrees(Math.atan(halfChord / innerOffset));
    float angleAxO2 = 90 - alphaAngleDegree;

    // Draw a line from start to the edge of the wave
    shapePath.lineTo(/* x= */ leftX, /* y= */ 0);
    // First wave arc: a circle with the wave amplitude as its radius, centred under leftX,
    // starting at 270 degrees and sweeping alpha degrees.
    shapePath.addArc(
        leftX - roundedCradleWaveAmplitude,
        /* top= */ 0,
        leftX + roundedCradleWaveAmplitude,
        2 * roundedCradleWaveAmplitude,
        270,
        alphaAngleDegree);
    // Cradle arc centred at (roundedMidX, -roundedVerticalOffset): with angleAxO2 30 it starts at
    // 150 degrees and sweeps -120.
    shapePath.addArc(
        /* left= */ roundedMidX - cradleRadius,
        /* top= */ -cradleRadius - roundedVerticalOffset,
        roundedMidX + cradleRadius,
        cradleRadius - roundedVerticalOffset,
        180 - angleAxO2,
        angleAxO2 * 2 - 180);
    // Mirror of the first wave arc around rightX; it starts at 270 - alpha and ends at 270.
    shapePath.addArc(
        rightX - roundedCradleWaveAmplitude,
        /* top= */ 0,
        rightX + roundedCradleWaveAmplitude,
        2 * roundedCradleWaveAmplitude,
        270 - alphaAngleDegree,
        alphaAngleDegree);
    shapePath.lineTo(/* x= */ startX, /* y= */ 0);
  }

  /**
   * Only negative values are rejected; zero is allowed.
   */
  public void setCradleVerticalOffset(float cradleVerticalOffset) {
    if (cradleVerticalOffset < 0) {
      throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
    }
    this.cradleVerticalOffset = cradleVerticalOffset;
  }
}
