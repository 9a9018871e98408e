package unnamed;

public class SongSearchCallback extends HttpClient.HttpCallback {
	public final MusicSearchFragment owner;

	@Override
	public void onResult(final Exception e, final HttpResponse response, final String body) {
		if (this.owner.getActivity() == null) {
			return;
		}
		final HttpResponse httpResponse = (HttpResponse) response;
		final String s = (String) body;
		if (e != null) {
			this.owner.getActivity().runOnUiThread(new ShowToastAndHideTask(this));
			e.printStackTrace();
		} else {

			// "off", "" and "[]" show the settings-off state; any other body goes to the loader.
			if (s.equals("off") || s.equals("") || s.equals("[]")) {
				this.owner.getActivity().runOnUiThread(new NoSongsFoundRunnable(this));
			}
			if (!s.equals("off") && !s.equals("") && !s.equals("[]")) {
				this.owner.getActivity().runOnUiThread(new MusicListLoader(this, s));
			}

		}
	}

	public SongSearchCallback(final MusicSearchFragment owner) {
		this.owner = owner;
	}
}
