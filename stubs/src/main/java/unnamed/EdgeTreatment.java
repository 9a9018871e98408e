// Stand-in for the material components' internals: the shape edge treatment that the renamed cradle shape extends.
package unnamed;

public class EdgeTreatment {
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
    }
}
