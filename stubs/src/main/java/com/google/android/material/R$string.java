// Stand-in for the material components' internals: the two string ids of the library's resources that the renamed calendar toggle delegate reads (a top-level class, as aapt's nested R.string cannot be imported under this name).
package com.google.android.material;

public final class R$string {
    /**
     * Unset, so 0, unlike aapt's assigned ids.
     */
    public static int mtrl_picker_toggle_to_year_selection;
    public static int mtrl_picker_toggle_to_day_selection;
}
