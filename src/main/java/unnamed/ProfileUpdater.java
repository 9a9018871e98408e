/*
 * Parses a JSON array of profile records and shows the first record on the screen held by the
 * callback's outer object. Each field is stored on that object before the name, location,
 * last-seen badge and text, profile image and VIP badge are set. Because it touches views, it must
 * run on their thread. Any exception is printed and stops the remaining steps, leaving the fields
 * and views set so far as they are.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import play.vmusic.app.Chat.CrashLookupCallback;
import play.vmusic.app.R;

public class ProfileUpdater implements Runnable{

    public final CrashLookupCallback callback;
public final String json;

public ProfileUpdater(CrashLookupCallback callback , String json) {
        this.callback = callback;
        this.json = json;
        }

        @Override
        public void run() {
        try {

        JSONArray jsonArray=new JSONArray(json);
        // Only index 0 is read; an empty array throws here and nothing is updated.
        JSONObject data = jsonArray.getJSONObject(0);

        // getString throws when a key is missing, which ends the run at that key with the earlier
        // fields already assigned.
        callback.outer.profileUsername = data.getString("Username");
        callback.outer.profileAge = data.getString("Age");
        callback.outer.profileCity = data.getString("City");
        callback.outer.profileImage = data.getString("Image");
        callback.outer.profileBio = data.getString("Bio");
        callback.outer.profileRelationship = data.getString("Rel");
        callback.outer.profileGender = data.getString("Gender");
        callback.outer.profileVip = data.getString("VIP");
        callback.outer.lastSeenDays = data.getString("More");

        callback.outer.nameView.setText(callback.outer.profileUsername+","+callback.outer.profileAge);
        // The location text always starts with the fixed prefix Iran, followed by the city.
        callback.outer.locationView.setText("Iran,"+callback.outer.profileCity);

        // "More" holds the number of days since the last visit.
        if (Integer.valueOf(callback.outer.lastSeenDays) == 0) {

        // A non-numeric lastSeenDays makes Integer.valueOf throw in the first test and jump to the
        // catch. Days 0 to 3 use the status_seen_recent badge, and 0, 1 and 2 each get their own
        // fixed text.
        callback.outer.statusBadge.setBackground(callback.outer.getResources().getDrawable(R.drawable.status_seen_recent));
        callback.outer.lastSeenView.setText("\u0622\u062e\u0631\u06cc\u0646 \u0628\u0627\u0632\u062f\u06cc\u062f : \u062f\u0642\u0627\u06cc\u0642\u06cc \u067e\u06cc\u0634 ");

        } else if (Integer.valueOf(callback.outer.lastSeenDays) == 1) {

        callback.outer.statusBadge.setBackground(callback.outer.getResources().getDrawable(R.drawable.status_seen_recent));
        callback.outer.lastSeenView.setText("\u0622\u062e\u0631\u06cc\u0646 \u0628\u0627\u0632\u062f\u06cc\u062f : \u0627\u0645\u0631\u0648\u0632 ");

        } else if (Integer.valueOf(callback.outer.lastSeenDays) == 2) {

        callback.outer.statusBadge.setBackground(callback.outer.getResources().getDrawable(R.drawable.status_seen_recent));
        callback.outer.lastSeenView.setText("\u0622\u062e\u0631\u06cc\u0646 \u0628\u0627\u0632\u062f\u06cc\u062f : \u062f\u06cc\u0631\u0648\u0632 ");

        } else if (Integer.valueOf(callback.outer.lastSeenDays) == 3) {
        callback.outer.statusBadge.setBackground(callback.outer.getResources().getDrawable(R.drawable.status_seen_recent));
        // From 3 days on the text places the count between a fixed prefix and suffix; for "5" it
        // shows the prefix, 5 and the suffix.
        callback.outer.lastSeenView.setText("\u0622\u062e\u0631\u06cc\u0646 \u0628\u0627\u0632\u062f\u06cc\u062f : " + callback.outer.lastSeenDays + " \u0631\u0648\u0632 \u067e\u06cc\u0634 ");

        } else if (Integer.valueOf(callback.outer.lastSeenDays) <= 6) {

        // Values 4 to 6 reach this branch with the status_seen_days badge, and so does any
        // negative value.
        callback.outer.statusBadge.setBackground(callback.outer.getResources().getDrawable(R.drawable.status_seen_days));
        callback.outer.lastSeenView.setText("\u0622\u062e\u0631\u06cc\u0646 \u0628\u0627\u0632\u062f\u06cc\u062f : " + callback.outer.lastSeenDays + " \u0631\u0648\u0632 \u067e\u06cc\u0634 ");

        } else {

        // Seven days or more switch to status_seen_week.
        callback.outer.statusBadge.setBackground(callback.outer.getResources().getDrawable(R.drawable.status_seen_week));
        callback.outer.lastSeenView.setText("\u0622\u062e\u0631\u06cc\u0646 \u0628\u0627\u0632\u062f\u06cc\u062f : " + callback.outer.lastSeenDays + " \u0631\u0648\u0632 \u067e\u06cc\u0634 ");
        }

        ImageRequestBuilder request = ImageLoader.with(callback.outer).asBitmap();
        request.load(callback.outer.profileImage);
        // The bitmap is requested with tap_text_color as placeholder. onResourceReady sets it on
        // profileImageView when it arrives, and a cleared load leaves the view as it is.
        request.placeholder(R.color.tap_text_color).into(new ImageTarget(440, 440) {

@Override
public void onResourceReady(Object resource, Transition transition) {
    Bitmap bitmap = (Bitmap) resource;
    callback.outer.profileImageView.setImageBitmap(bitmap);
}

@Override
public void onLoadCleared(Drawable placeholder) {
        }
        });

        if (callback.outer.profileVip.equals("1")) {
        callback.outer.vipBadge.setVisibility(View.VISIBLE);

        } else {
        // INVISIBLE hides the VIP badge but keeps its layout space; only the exact string 1 makes
        // it visible.
        callback.outer.vipBadge.setVisibility(View.INVISIBLE);

        }
        } catch (Exception ex) {
        // Failures are only printed, so the screen keeps whatever was set before the exception.
        ex.printStackTrace();
        }

        }
        }
