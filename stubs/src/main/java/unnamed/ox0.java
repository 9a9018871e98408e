// Stand-in for the material components' internals: the sheet behavior (renamed ox0) whose animation end listener is renamed in the tree.
package unnamed;

import java.util.List;

public class ox0 {
    public List<gf> e;

    public static void c(ox0 behavior, boolean animate, boolean notify) {
    }
}
