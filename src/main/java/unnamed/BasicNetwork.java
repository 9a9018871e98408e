/*
 * Network implementation that turns each RequestExecutor response into a NetworkResponse,
 * returning it for 2xx statuses and throwing otherwise.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Collections;

/**
 * Runs requests through a RequestExecutor: a timeout is tried again as the request's retry policy
 * allows; any other failure or a status outside 200-299 is an error.
 */
public class BasicNetwork implements Network {

    public final RequestExecutor executor;

    public BasicNetwork(RequestExecutor executor) {
        this.executor = executor;
    }

    @Override
    public NetworkResponse performRequest(ApiRequest<?> request) throws ApiException {
        // Only a return or a thrown exception ends the loop; a timeout that the retry policy lets
        // through sends the same request again.
        while (true) {
            Response response;
            try {
                // No extra headers are added here.
                response = executor.execute(request, Collections.<String, String>emptyMap());
            } catch (SocketTimeoutException e) {
                request.addMarker("socket-timeout");
                request.retryPolicy.retry(new ApiException(e));
                continue;
            } catch (IOException e) {
                throw new ApiException(e);
            }
            NetworkResponse networkResponse =
                    new NetworkResponse(response.statusCode, response.content, response.headers);
            // Examples: 200 and 204 are returned, while 304 or 404 throw with the response
            // attached.
            if (response.statusCode < 200 || response.statusCode > 299) {
                throw new ApiException(networkResponse);
            }
            return networkResponse;
        }
    }
}
