// Stand-in for the material components' internals: the calendar's month grid, whose month adapter the renamed day click listener reads.
package com.google.android.material.datepicker;

import unnamed.mv0;

public class MaterialCalendarGridView {
    public mv0 getAdapter() {
        return null;
    }
}
