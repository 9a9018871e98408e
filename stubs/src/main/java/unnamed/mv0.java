// Stand-in for the material components' internals: the calendar's month adapter (renamed mv0) whose day range and items the renamed day click listener reads.
package unnamed;

public interface mv0 {
    int a();

    int c();

    long getItem(int position);
}
