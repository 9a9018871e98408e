// Stand-in for the Play services common library's internals: the lifecycle fragment: its lifecycle state and saved bundle.
package unnamed;

import android.os.Bundle;

public class LifecycleFragment {
    public int state;
    public Bundle savedBundle;
}
