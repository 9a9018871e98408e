// Stand-in for the material components' internals: the sheet behavior whose animation end listener tells its callbacks.
package unnamed;

import java.util.List;

public class SheetBehavior {
    public List<SheetCallback> callbacks;

    public static void c(SheetBehavior behavior, boolean animate, boolean notify) {
    }
}
