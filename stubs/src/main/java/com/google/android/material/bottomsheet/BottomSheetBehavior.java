// Stand-in for the material components' internals: the bottom sheet behavior, holding the slide listener that the renamed sheet animator tells.
package com.google.android.material.bottomsheet;

import unnamed.SheetOffsetListener;

public class BottomSheetBehavior {
    public SheetOffsetListener slideListener;
}
