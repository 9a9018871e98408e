package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

import play.vmusic.app.Activity.ListMusic;
import play.vmusic.app.R;

/**
 * Opens ListMusic for a row of the category list ("cate" = its Intent, "title" = its TitleLt) and
 * counts the view. A LockedList "1" row opens only for a logged-in VIP.
 */
public class ArtistItemClickListener implements View.OnClickListener {
    public final CategoryFragment.ArtistAdapter adapter;
    public final HashMap<String, Object> item;

    public ArtistItemClickListener(CategoryFragment.ArtistAdapter adapter, HashMap<String, Object> item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        CategoryFragment fragment = adapter.fragment;
        if (item.get("LockedList").equals("1")) {
            if (fragment.userPrefs.getString("username", null).equals("")) {
                Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.login_before), Toast.LENGTH_LONG).show();
                return;
            }
            if (!fragment.oneTimePrefs.getString("getVIP", null).equals("1")) {
                new LoginDialog(fragment.getActivity()).show();
                return;
            }
        }
        CategoryFragment.loadCategoryItems(fragment, item.get("ID").toString());
        Intent intent = new Intent(fragment.getActivity(), ListMusic.class);
        IntentUtils.putExtraFromMap(item, "Intent", intent, "cate");
        IntentUtils.putExtraFromMap(item, "TitleLt", intent, "title");
        fragment.startActivity(intent);
    }
}
