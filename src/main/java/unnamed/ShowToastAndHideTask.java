/*
 * Runnable that shows a long thank-you toast through the search callback's owner and then hides
 * that owner's loading indicator.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.R;

public class ShowToastAndHideTask implements Runnable {

    public final SongSearchCallback screen;

    public ShowToastAndHideTask(SongSearchCallback screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        Toast.makeText(
            screen.owner.getActivity(),
            screen.owner.getResources().getString(R.string.text_thank_you),
            Toast.LENGTH_LONG
        ).show();
        screen.owner.loadingIndicator.hide();
    }
}
