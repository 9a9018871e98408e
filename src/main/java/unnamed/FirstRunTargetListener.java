/*
 * On a tap of the first Choose_Crash tap target, dismisses it (passing true) and starts the next
 * tutorial step through Choose_Crash.showTweetTutorial.
 */
package unnamed;

import com.getkeepsafe.taptargetview.TapTargetView;

import play.vmusic.app.Chat.Choose_Crash;

/** First tutorial step of Choose_Crash (friend list); a tap moves on to the tweet tutorial. */
public class FirstRunTargetListener extends TapTargetView.Listener {
    public final Choose_Crash crash;

    public FirstRunTargetListener(Choose_Crash crash) {
        this.crash = crash;
    }

    @Override
    public void onTargetClick(TapTargetView view) {
        view.dismiss(true);
        Choose_Crash.showTweetTutorial(crash);
    }
}
