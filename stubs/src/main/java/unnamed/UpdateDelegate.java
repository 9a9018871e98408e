// Stand-in for the analytics-measurement library's internals: what the screen service updates with a time when it is released.
package unnamed;

public class UpdateDelegate {
    public void update(long time) {
    }
}
