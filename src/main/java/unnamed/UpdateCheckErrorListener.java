/*
 * The fragment argument and the error are both dropped, so a failed check shows nothing and is not
 * retried here.
 */
package unnamed;

/** A failed update check is ignored; the home screen works without it. */
public class UpdateCheckErrorListener implements ApiResponse.ErrorListener {
    public UpdateCheckErrorListener(MusicHomeFragment fragment) {
    }

    @Override
    public void onError(ApiException error) {
    }
}
