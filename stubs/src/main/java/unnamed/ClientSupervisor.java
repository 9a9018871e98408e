// Stand-in for the Play services common library's internals: the supervisor of client connections to services.
package unnamed;

import android.content.Context;

public class ClientSupervisor {
    public static ClientSupervisor getInstance(Context context) {
        return null;
    }
}
