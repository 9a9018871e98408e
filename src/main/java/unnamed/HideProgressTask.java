/*
 * Runnable that hides the loading indicator of the activity held by a RelatedMusicCallback.
 */
package unnamed;

public class HideProgressTask implements Runnable {
    public final RelatedMusicCallback holder;

    public HideProgressTask(RelatedMusicCallback holder) {

        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.loadingIndicator.hide();
    }
}
