/*
 * HTTP callback for the artist search. It drops the reply if the fragment has no activity;
 * otherwise it moves to the UI thread, reports a failure or parses the JSON array into the static
 * userList, and refreshes the shared userAdapter. The loading indicator is hidden in every case.
 */
package unnamed;

import android.widget.Toast;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import play.vmusic.app.R;

/**
 * Reply of the artist search (getArtist.php, Cate search_artist): the artists are appended to
 * MusicSearchFragment.userList and shown by its UserAdapter.
 */
public class ArtistSearchCallback extends HttpClient.HttpCallback {
    public final MusicSearchFragment fragment;

    public ArtistSearchCallback(MusicSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(final Exception ex, HttpResponse resp, final String body) {
        // With no activity there is no UI thread to post to and no context for a toast, so the
        // reply is dropped.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ex != null) {
                    ex.printStackTrace();
                    Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.connection_error), Toast.LENGTH_LONG).show();
                } else if (!body.equals("off") && !body.equals("") && !body.equals("[]")) {
                    try {
                        JSONArray array = new JSONArray(body);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<>();
                            for (String key : new String[]{"ID", "ArtistUser", "SearchWay", "Cover", "About", "Instagram", "Web", "Follow", "Following"}) {
                                map.put(key, object.getString(key));
                            }
                            MusicSearchFragment.userList.add(map);
                            MusicSearchFragment.userArray = new String[MusicSearchFragment.userList.size()];
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    MusicSearchFragment.userAdapter.notifyDataSetChanged();
                }
                // Kept in its own try, so a failure here cannot escape the UI-thread runnable.
                try {
                    fragment.loadingIndicator.hide();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
