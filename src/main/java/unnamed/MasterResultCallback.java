package unnamed;

import play.vmusic.app.MasterActivity;

public class MasterResultCallback extends RequestClient.ResultCallback {

    public MasterResultCallback(final MasterActivity activity) {
    }
    
    @Override
    public void onResult(final Exception ex, final Object o, final Object o2) {
        // Both casts run even when ex is set, so other result types throw ClassCastException.
        final ClientResponse response = (ClientResponse)o;
        final String s = (String)o2;
        if (ex != null) {
            ex.printStackTrace();
        }
    }
}
