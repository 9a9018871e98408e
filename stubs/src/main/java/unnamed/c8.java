// Stand-in for the androidx core library's internals: the accessibility node info wrapper (renamed c8) that the renamed calendar toggle delegate fills.
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public class c8 {
    public AccessibilityNodeInfo a;

    public void u(CharSequence text) {
    }
}
