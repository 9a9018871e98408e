/*
 * Runs on the UI thread after a lookup found no match: it blanks the profile shown on the crash
 * screen and shows a long toast.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.Chat.CrashLookupCallback;

/** getCrash found nobody for the search city and gender: no profile to open or message. */
public class ProfileMissingRunnable implements Runnable {
    public final CrashLookupCallback callback;

    public ProfileMissingRunnable(CrashLookupCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The stored fields are blanked as well as the views, so code that reads them afterwards
        // finds no leftover profile.
        callback.outer.profileUsername = "";
        callback.outer.profileImage = "";
        callback.outer.profileBio = "";
        callback.outer.nameView.setText("");
        callback.outer.locationView.setText("");
        callback.outer.lastSeenView.setText("");
        Toast.makeText(callback.outer, "کاربری با این مشخصات پیدا نشد", Toast.LENGTH_LONG).show();
    }
}
