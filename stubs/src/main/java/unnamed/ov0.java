// Stand-in for the material components' internals: the calendar's months adapter (renamed ov0), holding the day click listener.
package unnamed;

public class ov0 {
    public CalendarFragment.f e;
}
