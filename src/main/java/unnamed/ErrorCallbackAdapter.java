package unnamed;

import java.util.List;
import java.util.Map;

public final class ErrorCallbackAdapter implements ResponseCallback {
	public final ir0 owner;

	public ErrorCallbackAdapter(ir0 owner) {
		this.owner = owner;
	}

	@Override
	public final void onResponse(String requestUrl, int state, Throwable cause,
								 byte[] rawResponse, Map<String, List<String>> headers) {
		this.owner.p(requestUrl, state, cause, rawResponse, headers);
	}
}
