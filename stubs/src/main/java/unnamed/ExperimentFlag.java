// Stand-in for the analytics-measurement library's internals: the engagement-time flags interface that EngagementTimeFlag implements.
package unnamed;

public interface ExperimentFlag {
    boolean isEnabled();

    boolean isEngagementTimeEnabled();
}
