// Stand-in for the Play services common library's internals: the obfuscated lifecycle fragment: its lifecycle state and saved bundle.
package unnamed;

import android.os.Bundle;

public class rx {
    public int state;
    public Bundle savedBundle;
}
