// Stand-in for the androidx core library's internals: the accessibility node info wrapper that the renamed calendar toggle delegate fills.
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public class AccessibilityNodeInfoCompat {
    public AccessibilityNodeInfo info;

    public void setHintText(CharSequence text) {
    }
}
