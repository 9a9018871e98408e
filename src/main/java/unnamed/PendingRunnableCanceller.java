/*
 * Releases pending work on a ComponentHost. It always clears the host's pending state, removes the
 * stored runnable from the host's handler when handler callbacks are enabled, and sets the
 * session-stats flag to false when stats tracking is enabled.
 */
package unnamed;

public final class PendingRunnableCanceller {
    public final ComponentHost owner;
    public PendingRunnable runnable;

    public final void release() {
        this.owner.clearPending();

        if (this.owner.appComponents.settings.isEnabled(ConfigConstants.USE_HANDLER_CALLBACKS)) {
            PendingRunnable pendingRunnable = this.runnable;
            if (pendingRunnable != null) {
                this.owner.handler.removeCallbacks(pendingRunnable);
            }
        }

        if (this.owner.appComponents.settings.isEnabled(ConfigConstants.TRACK_SESSION_STATS)) {
            this.owner.getStats().flag.setValue(false);
        }
    }


    public PendingRunnableCanceller(ComponentHost subcomponentHost) {
        super();
        this.owner = subcomponentHost;
    }
}
