// Stand-in for the material components' internals: the shape corner size that the renamed relative corner size implements.
package unnamed;

import android.graphics.RectF;

public interface CornerSize {
    float getCornerSize(RectF bounds);
}
