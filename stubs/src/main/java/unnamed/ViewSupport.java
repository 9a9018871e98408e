// Stand-in for the androidx core library's internals: the view compatibility helper whose layout direction the renamed slide propagation reads.
package unnamed;

import android.view.View;

public final class ViewSupport {
    public static int getLayoutDirection(View view) {
        // Always 0, meaning left-to-right, here, whereas ViewCompat returns the view's real
        // direction.
        return 0;
    }
}
