// Stand-in for the material components' internals: the shape path that the renamed cradle shape draws its edge into.
package unnamed;

public class ShapePath {
    public void lineTo(float x, float y) {
    }

    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
    }
}
