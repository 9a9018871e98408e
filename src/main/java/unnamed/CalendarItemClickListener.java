package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.datepicker.MaterialCalendarGridView;

import java.util.Iterator;

public class CalendarItemClickListener implements AdapterView.OnItemClickListener {

    public final ov0 owner;
    public final MaterialCalendarGridView grid;

    public CalendarItemClickListener(ov0 owner, MaterialCalendarGridView grid) {
        this.owner = owner;
        this.grid = grid;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        final mv0 adapter = grid.getAdapter();

        final boolean inRange;

        // Both bounds are inclusive; a click outside adapter.a() to adapter.c() does nothing.
        if (position >= adapter.a() && position <= adapter.c()) {

            inRange = true;

        } else {
            inRange = false;
        }

        if (inRange) {

            CalendarFragment.f listener = owner.e;
            long item = grid.getAdapter().getItem(position);

            CalendarFragment.d selector = (CalendarFragment.d) listener;

            // Only a date that passes the Z.e.k check is selected; a rejected date changes
            // nothing.
            if (selector.calendar.Z.e.k(item)) {
                selector.calendar.Y.p(item);

                // After the selection, every registered callback gets the current selection from
                // Y.g().
                for (Iterator iterator = selector.calendar.W.iterator(); iterator.hasNext();) {
                    pv0 callback = (pv0) iterator.next();

                    callback.a(selector.calendar.Y.g());
                }

                selector.calendar.e0.getAdapter().notifyDataSetChanged();

                // The second grid is refreshed only when it exists.
                if (selector.calendar.d0 != null) {
                    selector.calendar.d0.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }
}
