// Stand-in for the analytics-measurement library's internals: the obfuscated network response handler that ErrorCallbackAdapter passes results to.
package unnamed;

import java.util.List;
import java.util.Map;

public interface ir0 {
    void p(String url, int status, Throwable error, byte[] body, Map<String, List<String>> headers);
}
