package unnamed;

/**
 * No (further) songs found by the search: hides the indicator.
 */
public class ShowSettingsOff implements Runnable {
    public final SettingsCallback callback;

    public ShowSettingsOff(SettingsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.owner.loadingIndicator.hide();
    }
}
