// Stand-in for the analytics-measurement library's internals: the receiver of a result bundle that the measurement calls answer to.
package unnamed;

import android.os.Bundle;

public interface BundleReceiver {
    void onBundle(Bundle bundle);
}
