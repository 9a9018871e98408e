// Stand-in for the transition library's internals: the captured transition values that the renamed slide propagation reads.
package unnamed;

public class CapturedValues {
}
