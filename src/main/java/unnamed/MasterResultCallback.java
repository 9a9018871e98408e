/*
 * HTTP callback that prints the stack trace when a request fails and otherwise ignores the
 * response.
 */
package unnamed;

import play.vmusic.app.MasterActivity;

public class MasterResultCallback extends HttpClient.HttpCallback {

    public MasterResultCallback(final MasterActivity activity) {
    }
    
    @Override
    public void onResult(final Exception ex, final HttpResponse response, final String result) {
        if (ex != null) {
            ex.printStackTrace();
        }
    }
}
