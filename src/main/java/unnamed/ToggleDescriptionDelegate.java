package unnamed;

import android.view.View;

import com.google.android.material.R$string;

public class ToggleDescriptionDelegate extends e7 {
    public ToggleDescriptionDelegate(CalendarFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final CalendarFragment fragment;

    @Override
    public void d(View host, c8 info) {
        // Base node info is filled in first; the description below is set on top of it.
        a_4.onInitializeAccessibilityNodeInfo(host, info.a);
        // The description names the view the toggle switches to: year selection while the day view
        // is visible, otherwise day selection.
        info.u(
                fragment.daySelectionView.getVisibility() == View.VISIBLE
                        ? fragment.t().getString(R$string.mtrl_picker_toggle_to_year_selection)
                        : fragment.t().getString(R$string.mtrl_picker_toggle_to_day_selection));
    }
}
