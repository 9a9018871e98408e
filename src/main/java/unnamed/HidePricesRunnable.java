package unnamed;

import play.vmusic.app.GoToVip;

public class HidePricesRunnable implements Runnable {
    public final GoToVip.HideProgressListener parent;

    public HidePricesRunnable(GoToVip.HideProgressListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.owner.loadingIndicator.hide();
    }
}
