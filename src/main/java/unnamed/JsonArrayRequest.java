/*
 * Turns a reply body into a JSONArray and hands it to an optional listener; a request body, when
 * given, is the array's text form. ApiRequest drives the two steps, parsing first and delivering
 * after.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A request whose reply is a JSON array.
 */
public class JsonArrayRequest extends ApiRequest<JSONArray> {

    public final ApiResponse.Listener listener;

    public JsonArrayRequest(int method, String url, JSONArray jsonRequest,
                           ApiResponse.Listener listener, ApiResponse.ErrorListener errorListener) {
        // A null array gives ApiRequest a null body.
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(), errorListener);
        this.listener = listener;
    }

    @Override
    public ApiResponse<JSONArray> parseNetworkResponse(NetworkResponse response) {
        try {
            return ApiResponse.success(new JSONArray(responseText(response)));
        } catch (JSONException e) {
            // Malformed JSON is returned as an error result wrapping the JSONException, rather
            // than being thrown out of the parse step.
            return ApiResponse.error(new WrappedThrowable(e));
        }
    }

    @Override
    public void deliverResponse(JSONArray response) {
        // With no listener the parsed array is simply dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
