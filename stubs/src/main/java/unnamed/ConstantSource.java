// Stand-in for the analytics-measurement library's internals: the factory of flags read from a package's flag content URI.
package unnamed;

import android.net.Uri;

public class ConstantSource {
    public ConstantSource(Uri uri) {
    }
}
