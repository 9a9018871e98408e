// Stand-in for the material components' internals: the calendar fragment, with the members its renamed day click listener and toggle delegate use.
package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;

public class CalendarFragment {
    public View daySelectionView;
    public CalendarConstraints calendarConstraints;
    public DateSelector dateSelector;
    public Collection<OnSelectionChangedListener> onSelectionChangedListeners;
    public RecyclerView recyclerView;
    public RecyclerView yearSelector;

    /**
     * Always null in this stub, while a real Fragment returns its context's resources and throws
     * when it is not attached.
     */
    public Resources getResources() {
        return null;
    }

    public interface OnDayClickListener {
    }

    public static class DayClickHandler implements OnDayClickListener {
        public CalendarFragment calendar;
    }

    public static class CalendarConstraints {
        public DateValidator dateValidator;
    }

    public interface DateValidator {
        boolean isValid(long date);
    }

    public interface DateSelector {
        void select(long selection);

        Object getSelection();
    }
}
