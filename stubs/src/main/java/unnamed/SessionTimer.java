// Stand-in for the analytics-measurement library's internals: the session timer: the first and last timestamps of the current session.
package unnamed;

public class SessionTimer {
    public AnalyticsStore owner;
    public long firstTimestamp;
    public long lastTimestamp;
}
