// Stand-in for the material components' internals: the calendar's month grid, whose month adapter the renamed day click listener reads.
package com.google.android.material.datepicker;

import unnamed.MonthAdapter;

public class MaterialCalendarGridView {
    public MonthAdapter getAdapter() {
        // Always null in this stub, unlike the real grid, which returns the month adapter it was
        // given.
        return null;
    }
}
