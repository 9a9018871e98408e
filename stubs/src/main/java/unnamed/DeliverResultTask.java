// Stand-in for the analytics-measurement library's internals: the runnable that hands a network result back to the requester.
package unnamed;

import java.util.List;
import java.util.Map;

public class DeliverResultTask implements Runnable {
    public DeliverResultTask(HttpRequestTask task, int responseCode, Exception error, byte[] body, Map<String, List<String>> headers) {
    }

    @Override
    public void run() {
    }
}
