/*
 * Turns a tap on a month grid cell into a date selection. The cell position is checked against the
 * month's day range, the date is checked by the calendar's validator, and then it is stored in the
 * date selector. After that, every selection listener is told and the month and year lists are
 * redrawn.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.datepicker.MaterialCalendarGridView;

import java.util.Iterator;

public class CalendarItemClickListener implements AdapterView.OnItemClickListener {

    public final MonthsPagerAdapter owner;
    public final MaterialCalendarGridView grid;

    public CalendarItemClickListener(MonthsPagerAdapter owner, MaterialCalendarGridView grid) {
        this.owner = owner;
        this.grid = grid;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The adapter is read from the grid on each click, so it always reflects the month
        // currently shown.
        final MonthAdapter adapter = grid.getAdapter();

        final boolean inRange;

        // Both bounds are inclusive; a click outside adapter.firstPositionInMonth() to
        // adapter.lastPositionInMonth() does nothing.
        if (position >= adapter.firstPositionInMonth() && position <= adapter.lastPositionInMonth()) {

            inRange = true;

        } else {
            inRange = false;
        }

        if (inRange) {

            CalendarFragment.OnDayClickListener listener = owner.onDayClickListener;
            // The adapter item at a valid position is the cell's date as a long, which is what the
            // validator and the selector take.
            long item = grid.getAdapter().getItem(position);

            // The cast requires the registered day click listener to be a DayClickHandler; any
            // other implementation throws ClassCastException here.
            CalendarFragment.DayClickHandler handler = (CalendarFragment.DayClickHandler) listener;

            // Only a date that passes the dateValidator.isValid check is selected; a rejected date
            // changes nothing.
            if (handler.calendar.calendarConstraints.dateValidator.isValid(item)) {
                handler.calendar.dateSelector.select(item);

                // After the selection, every registered callback gets the current selection from
                // dateSelector.getSelection().
                for (Iterator iterator = handler.calendar.onSelectionChangedListeners.iterator(); iterator.hasNext();) {
                    OnSelectionChangedListener callback = (OnSelectionChangedListener) iterator.next();

                    callback.onSelectionChanged(handler.calendar.dateSelector.getSelection());
                }

                // The month list is redrawn so that the new selection appears in the grid.
                handler.calendar.recyclerView.getAdapter().notifyDataSetChanged();

                // The year list exists only in some calendar modes, so it is refreshed only when
                // yearSelector is non-null.
                if (handler.calendar.yearSelector != null) {
                    handler.calendar.yearSelector.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }
}
