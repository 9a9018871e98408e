// Stand-in for the analytics-measurement library's internals: the content URI of a package's flags.
package unnamed;

import android.net.Uri;

public final class PackageNameHelper {
    public static Uri forPackage(String packageName) {
        return null;
    }
}
