/*
 * Handles the reply of a song search for MusicSearchFragment and posts one task to its activity's
 * UI thread: a toast on a transport error, the no-songs view for an empty reply, and otherwise the
 * list loader.
 */
package unnamed;

public class SongSearchCallback extends HttpClient.HttpCallback {
	public final MusicSearchFragment owner;

	@Override
	public void onResult(final Exception e, final HttpResponse response, final String result) {
		// Stops when the fragment has no activity, because every outcome needs runOnUiThread.
		if (this.owner.getActivity() == null) {
			return;
		}
		if (e != null) {
			this.owner.getActivity().runOnUiThread(new ShowToastAndHideTask(this));
			e.printStackTrace();
		} else {

			// "off", "" and "[]" show the settings-off state; any other body goes to the loader.
			if (result.equals("off") || result.equals("") || result.equals("[]")) {
				this.owner.getActivity().runOnUiThread(new NoSongsFoundRunnable(this));
			}
			if (!result.equals("off") && !result.equals("") && !result.equals("[]")) {
				this.owner.getActivity().runOnUiThread(new MusicListLoader(this, result));
			}

		}
	}

	public SongSearchCallback(final MusicSearchFragment owner) {
		this.owner = owner;
	}
}
