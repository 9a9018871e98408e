/*
 * Static-only utility; the private constructor keeps it from being created, and apply leaves the
 * activity as it is.
 */
package unnamed;

import android.app.Activity;

/** Per-screen set-up hook called right after setContentView; nothing in the app shows what it must add, so it adds nothing. */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static void apply(Activity activity) {
    }
}
