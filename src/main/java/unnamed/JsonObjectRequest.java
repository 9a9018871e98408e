/*
 * Turns a reply body into a JSONObject and passes it to an optional listener; a request body, when
 * given, is the object's text form. ApiRequest calls parseNetworkResponse first and
 * deliverResponse afterwards.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request whose reply is a JSON object.
 */
public class JsonObjectRequest extends ApiRequest<JSONObject> {

    public final ApiResponse.Listener listener;

    public JsonObjectRequest(int method, String url, JSONObject jsonRequest,
                              ApiResponse.Listener listener, ApiResponse.ErrorListener errorListener) {
        // When jsonRequest is null, ApiRequest receives a null body.
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(), errorListener);
        this.listener = listener;
    }

    @Override
    public ApiResponse<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            return ApiResponse.success(new JSONObject(responseText(response)));
        } catch (JSONException e) {
            // A body that is not a valid JSON object becomes an error result holding the
            // JSONException, so nothing is thrown from parsing.
            return ApiResponse.error(new WrappedThrowable(e));
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        // A null listener means the parsed object is discarded.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
