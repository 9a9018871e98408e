// Stand-in for the material components' internals: the bottom app bar, with the static step its renamed menu animation listener runs at the end.
package com.google.android.material.bottomappbar;

import androidx.appcompat.widget.ActionMenuView;

public class BottomAppBar {
    /**
     * Empty in this stub, so the menu view is never moved; the real bar sets the menu view's
     * translationX.
     */
    public static void translateActionMenuView(BottomAppBar bar, ActionMenuView menuView, int translationX, boolean animateIn) {
    }
}
