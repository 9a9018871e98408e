// Stand-in for the androidx core library's internals: the accessibility delegate that the renamed calendar toggle delegate extends.
package unnamed;

import android.view.View;

public class AccessibilityDelegateCompat {
    public View.AccessibilityDelegate originalDelegate;

    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
    }
}
