// Stand-in for the androidx core library's internals: the accessibility delegate (renamed e7) that the renamed calendar toggle delegate extends.
package unnamed;

import android.view.View;

public class e7 {
    public View.AccessibilityDelegate a_4;

    public void d(View host, c8 info) {
    }
}
