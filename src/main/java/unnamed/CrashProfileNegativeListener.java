/*
 * Dismisses the profile screen's options dialog and does nothing else; the profile stays open and
 * no request is sent.
 */
package unnamed;

import android.view.View;

import play.vmusic.app.Chat.Crash_profile;

/** "No" in the profile's options dialog: closes it. */
public class CrashProfileNegativeListener implements View.OnClickListener {
    public final Crash_profile profile;

    public CrashProfileNegativeListener(Crash_profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.dialog.dismiss();
    }
}
