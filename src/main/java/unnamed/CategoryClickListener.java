/*
 * Click handler for category rows that applies the lock rules first, then counts the view and
 * opens ListMusic. Subclasses reuse it by passing their own lock and title keys to the
 * package-private constructor.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

import play.vmusic.app.Activity.ListMusic;
import play.vmusic.app.R;

/**
 * Opens ListMusic for a category ("cate" = its Intent, "title" = its Title) and counts the view.
 * A Locked "1" category opens only for a logged-in VIP.
 */
public class CategoryClickListener implements View.OnClickListener {
    public final CategoryFragment fragment;
    public final HashMap<String, Object> item;
    public final String lockedKey, titleKey;

    public CategoryClickListener(CategoryFragment.CategoryAdapter adapter, HashMap<String, Object> item) {
        this(adapter.fragment, item, "Locked", "Title");
    }

    CategoryClickListener(CategoryFragment fragment, HashMap<String, Object> item, String lockedKey, String titleKey) {
        this.fragment = fragment;
        this.item = item;
        this.lockedKey = lockedKey;
        this.titleKey = titleKey;
    }

    @Override
    public void onClick(View v) {
        // The checks run in order: no saved username shows the login toast, and a logged-in user
        // whose getVIP is not 1 gets the VIP offer; either case stops here.
        if (item.get(lockedKey).equals("1")) {
            if (fragment.userPrefs.getString("username", "").equals("")) {
                Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.login_before), Toast.LENGTH_LONG).show();
                return;
            }
            if (!fragment.oneTimePrefs.getString("getVIP", "").equals("1")) {
                new VipOfferDialog(fragment.getActivity()).show();
                return;
            }
        }
        // The view is counted before the screen opens, and only when the row is unlocked or both
        // checks have passed.
        CategoryFragment.loadCategoryItems(fragment, item.get("ID").toString());
        Intent intent = new Intent(fragment.getActivity(), ListMusic.class);
        // The Intent key is always used here; only the title key differs between subclasses.
        IntentUtils.putExtraFromMap(item, "Intent", intent, "cate");
        IntentUtils.putExtraFromMap(item, titleKey, intent, "title");
        fragment.startActivity(intent);
    }
}
