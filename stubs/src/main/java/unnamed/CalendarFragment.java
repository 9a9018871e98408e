// Stand-in for the material components' internals: the calendar fragment, with the members its renamed day click listener and toggle delegate use.
package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;

public class CalendarFragment {
    public View daySelectionView;
    public CalendarConstraints Z;
    public DateSelector Y;
    public Collection<pv0> W;
    public RecyclerView e0;
    public RecyclerView d0;

    public Resources t() {
        return null;
    }

    public interface f {
    }

    public static class d implements f {
        public CalendarFragment calendar;
    }

    public static class CalendarConstraints {
        public DateValidator e;
    }

    public interface DateValidator {
        boolean k(long date);
    }

    public interface DateSelector {
        void p(long selection);

        Object g();
    }
}
