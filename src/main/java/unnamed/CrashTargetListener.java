/*
 * Tap-target listener that, when its target is tapped, dismisses the highlight and goes on to the
 * sort tutorial of the same Choose_Crash screen.
 */
package unnamed;

import com.getkeepsafe.taptargetview.TapTargetView;

import play.vmusic.app.Chat.Choose_Crash;

public class CrashTargetListener extends TapTargetView.Listener {
    public final Choose_Crash crash;

    @Override
    public void onTargetClick(TapTargetView view) {
        view.dismiss(true);
        Choose_Crash.showSortTutorial(this.crash);
    }

    public CrashTargetListener(Choose_Crash crash) {
        this.crash = crash;
    }
}
