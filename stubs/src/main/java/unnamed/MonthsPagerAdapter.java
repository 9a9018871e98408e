// Stand-in for the material components' internals: the calendar's months adapter, holding the day click listener.
package unnamed;

public class MonthsPagerAdapter {
    public CalendarFragment.OnDayClickListener onDayClickListener;
}
