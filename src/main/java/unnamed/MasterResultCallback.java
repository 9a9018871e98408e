package unnamed;

import play.vmusic.app.MasterActivity;

public class MasterResultCallback extends HttpClient.HttpCallback {

    public MasterResultCallback(final MasterActivity activity) {
    }
    
    @Override
    public void onResult(final Exception ex, final HttpResponse o, final String o2) {
        // Both casts run even when ex is set, so other result types throw ClassCastException.
        final HttpResponse response = (HttpResponse)o;
        final String s = (String)o2;
        if (ex != null) {
            ex.printStackTrace();
        }
    }
}
