package unnamed;

public class QueueConsumer implements Runnable {
    public final ActiveResources activeResources;

    public QueueConsumer(ActiveResources activeResources) {
        this.activeResources = activeResources;
    }

    @Override
    public void run() {
        // Blocks on the queue and passes each dequeued reference to onResourceReleased; an
        // interrupt ends the thread.
        while (true) {
            try {
                ActiveResources activeResources = this.activeResources;
                while (true) {
                    activeResources.onResourceReleased((ActiveResources.ResourceWeakReference) activeResources.resourceQueue.remove());
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
