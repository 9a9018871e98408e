/*
 * Callback for an HTTP result: request URL, status code, any error, raw body and header lists.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ResponseCallback {

    void onResponse(String requestUrl,int statusCode,Throwable throwable,byte[] body,Map<String, List<String>>headers);

}
