// Stand-in for the analytics-measurement library's internals: the free-ride engagement flags interface that FreeRideEngagementFlag implements.
package unnamed;

public interface FlagSource {
    boolean enabled();

    boolean compiled();
}
