package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import play.vmusic.app.Chat.CrashLookupCallback;

public class ProfileUpdater implements Runnable{

    public final CrashLookupCallback fragment;
public final String json;

public ProfileUpdater(CrashLookupCallback fragment , String json) {
        this.fragment = fragment;
        this.json = json;
        }

        /**
         * Reads the first object of a JSON array into the outer view's fields, then updates the
         * views. Any parse, number or view error is only printed. Fields and views set before the
         * failure stay as they are.
         */
        @Override
        public void run() {
        try {

        JSONArray jsonArray=new JSONArray(json);
        // Only index 0 is read. An empty array throws here, before any field is set.
        JSONObject data = jsonArray.getJSONObject(0);

        fragment.outer.profileUsername = data.getString("Username");
        fragment.outer.profileAge = data.getString("Age");
        fragment.outer.profileCity = data.getString("City");
        fragment.outer.profileImage = data.getString("Image");
        fragment.outer.profileBio = data.getString("Bio");
        fragment.outer.profileRelationship = data.getString("Rel");
        fragment.outer.profileGender = data.getString("Gender");
        fragment.outer.profileVip = data.getString("VIP");
        fragment.outer.more = data.getString("More");

        // Shows name and age joined by a comma, for example "user,25".
        fragment.outer.nameView.setText(fragment.outer.profileUsername+","+fragment.outer.profileAge);
        fragment.outer.locationView.setText("Iran,"+fragment.outer.profileCity);

        // "More" holds the number of days since the last visit.
        if (Integer.valueOf(fragment.outer.more) == 0) {

        // Values 0 through 3 all use this same badge drawable; only the text differs. A
        // non-numeric "More" throws, so the image and VIP badge are not updated.
        fragment.outer.statusBadge.setBackground(fragment.outer.getResources().getDrawable(2131230925));
        fragment.outer.lastSeenView.setText("\u0622\u062e\u0631\u06cc\u0646 \u0628\u0627\u0632\u062f\u06cc\u062f : \u062f\u0642\u0627\u06cc\u0642\u06cc \u067e\u06cc\u0634 ");

        } else if (Integer.valueOf(fragment.outer.more) == 1) {

        fragment.outer.statusBadge.setBackground(fragment.outer.getResources().getDrawable(2131230925));
        fragment.outer.lastSeenView.setText("\u0622\u062e\u0631\u06cc\u0646 \u0628\u0627\u0632\u062f\u06cc\u062f : \u0627\u0645\u0631\u0648\u0632 ");

        } else if (Integer.valueOf(fragment.outer.more) == 2) {

        fragment.outer.statusBadge.setBackground(fragment.outer.getResources().getDrawable(2131230925));
        fragment.outer.lastSeenView.setText("\u0622\u062e\u0631\u06cc\u0646 \u0628\u0627\u0632\u062f\u06cc\u062f : \u062f\u06cc\u0631\u0648\u0632 ");

        } else if (Integer.valueOf(fragment.outer.more) == 3) {
        fragment.outer.statusBadge.setBackground(fragment.outer.getResources().getDrawable(2131230925));
        fragment.outer.lastSeenView.setText("\u0622\u062e\u0631\u06cc\u0646 \u0628\u0627\u0632\u062f\u06cc\u062f : " + fragment.outer.more + " \u0631\u0648\u0632 \u067e\u06cc\u0634 ");

        } else if (Integer.valueOf(fragment.outer.more) <= 6) {

        // Reached for 4 to 6, and also for negative values, because the earlier checks only match
        // 0 to 3.
        fragment.outer.statusBadge.setBackground(fragment.outer.getResources().getDrawable(2131231120));
        fragment.outer.lastSeenView.setText("\u0622\u062e\u0631\u06cc\u0646 \u0628\u0627\u0632\u062f\u06cc\u062f : " + fragment.outer.more + " \u0631\u0648\u0632 \u067e\u06cc\u0634 ");

        } else {

        // Values of 7 and above.
        fragment.outer.statusBadge.setBackground(fragment.outer.getResources().getDrawable(2131231131));
        fragment.outer.lastSeenView.setText("\u0622\u062e\u0631\u06cc\u0646 \u0628\u0627\u0632\u062f\u06cc\u062f : " + fragment.outer.more + " \u0631\u0648\u0632 \u067e\u06cc\u0634 ");
        }

        // Loads the image as a bitmap at a fixed 440 by 440 target size, showing the placeholder
        // until it arrives.
        ImageRequestBuilder request = ImageLoader.with(fragment.outer).asBitmap();
        request.load(fragment.outer.profileImage);
        ((ImageRequestBuilder) request.placeholder(2131099682)).into(new ImageTarget(440, 440) {

@Override
public void onResourceReady(Object resource, Transition transition) {
    Bitmap bitmap = (Bitmap) resource;
    fragment.outer.profileImageView.setImageBitmap(bitmap);
}

// Nothing is undone when the load is cleared, so the last bitmap stays on the view.
@Override
public void onLoadCleared(Drawable placeholder) {
        }
        });

        // Only the exact string "1" shows the badge. INVISIBLE keeps the badge's layout space.
        if (fragment.outer.profileVip.equals("1")) {
        fragment.outer.vipBadge.setVisibility(View.VISIBLE);

        } else {
        fragment.outer.vipBadge.setVisibility(View.INVISIBLE);

        }
        } catch (Exception ex) {
        ex.printStackTrace();
        }

        }
        }
