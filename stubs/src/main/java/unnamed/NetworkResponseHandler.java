// Stand-in for the analytics-measurement library's internals: the network response handler that ResponseHandlerAdapter passes results to.
package unnamed;

import java.util.List;
import java.util.Map;

public interface NetworkResponseHandler {
    void onResponse(String url, int status, Throwable error, byte[] body, Map<String, List<String>> headers);
}
