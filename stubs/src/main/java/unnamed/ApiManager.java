// Stand-in for the Play services common library's internals: the API manager whose client connection holds its listeners.
package unnamed;

import java.util.Map;

public class ApiManager {
    public static class ClientConnection<O> {
        public Map<ListenerKey<?>, RegisteredListener> listeners;
    }
}
