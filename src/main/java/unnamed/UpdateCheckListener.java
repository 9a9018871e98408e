/*
 * Casts the response to JSONArray, so it must be given one; an empty array returns before any
 * dialog is built, otherwise DialogJsonBinder fills a new UpdateDialog before it is shown.
 */
package unnamed;

import org.json.JSONArray;

/** update_app2.php reply: a non-empty array means a newer version, shown in the update dialog. */
public class UpdateCheckListener implements ApiResponse.Listener {
    public final MusicHomeFragment fragment;

    public UpdateCheckListener(MusicHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        if (((JSONArray) response).length() == 0) return;
        UpdateDialog dialog = new UpdateDialog(fragment.getActivity());
        new DialogJsonBinder(dialog).onResponse(response);
        dialog.show();
    }
}
