/*
 * Closes a tap-target highlight as soon as its target is tapped, passing true so the dismissal
 * counts as caused by that tap.
 */
package unnamed;

import com.getkeepsafe.taptargetview.TapTargetView;

import play.vmusic.app.Activity.ArtistPage;

public class ArtistPageTapListener extends TapTargetView.Listener {

    public ArtistPageTapListener(ArtistPage artistPage) {
    }

    @Override
    public void onTargetClick(TapTargetView view) {
        view.dismiss(true);
    }
}
