// Stand-in for the transition library's internals: the view group overlay interface that the renamed overlay wrapper implements.
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface OverlayTarget {
    void add(Drawable drawable);

    void remove(Drawable drawable);

    void add(View view);

    void remove(View view);
}
