// Stand-in for androidx.appcompat.app.ActionBar: the support action bar; holds its show/hide animation switch.
package androidx.appcompat.app;

/**
 * Only keeps the switch and draws no bar, unlike appcompat, where ActionBar is abstract.
 */
public class ActionBar {
    private boolean showHideAnimationEnabled;

    public void setShowHideAnimationEnabled(boolean enabled) {
        showHideAnimationEnabled = enabled;
    }
}
