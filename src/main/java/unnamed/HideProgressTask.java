package unnamed;

public class HideProgressTask implements Runnable {
    public final ProgressHolder holder;

    public HideProgressTask(ProgressHolder holder) {

        this.holder = holder;
    }

    /**
     * Only hides the outer holder's progress indicator.
     */
    @Override
    public void run() {
        holder.outer.progressIndicator.hide();
    }
}
