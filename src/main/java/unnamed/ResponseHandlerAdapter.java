/*
 * Adapts the ResponseCallback interface to a NetworkResponseHandler by passing every argument
 * through unchanged.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ResponseHandlerAdapter implements ResponseCallback {
	public final NetworkResponseHandler owner;

	public ResponseHandlerAdapter(NetworkResponseHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void onResponse(String requestUrl, int state, Throwable cause,
								 byte[] rawResponse, Map<String, List<String>> headers) {
		// No filtering or thread switch happens here; the handler runs wherever the callback was
		// invoked.
		this.owner.onResponse(requestUrl, state, cause, rawResponse, headers);
	}
}
