/*
 * Accessibility delegate for the calendar picker's mode toggle: after the default node setup, it
 * sets the hint to the year-selection string while the day selection view is visible and to the
 * day-selection string otherwise, so the hint follows the current mode whenever node info is
 * built.
 */
package unnamed;

import android.view.View;

import com.google.android.material.R$string;

public class ToggleDescriptionDelegate extends AccessibilityDelegateCompat {
    public ToggleDescriptionDelegate(CalendarFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final CalendarFragment fragment;

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        originalDelegate.onInitializeAccessibilityNodeInfo(host, info.info);
        info.setHintText(
                fragment.daySelectionView.getVisibility() == View.VISIBLE
                        ? fragment.getResources().getString(R$string.mtrl_picker_toggle_to_year_selection)
                        : fragment.getResources().getString(R$string.mtrl_picker_toggle_to_day_selection));
    }
}
