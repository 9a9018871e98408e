// Stand-in for the material components' internals: the calendar's month adapter whose day range and items the renamed day click listener reads.
package unnamed;

public interface MonthAdapter {
    int firstPositionInMonth();

    int lastPositionInMonth();

    long getItem(int position);
}
