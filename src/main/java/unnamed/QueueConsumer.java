package unnamed;

public class QueueConsumer implements Runnable {
    public final ActiveResources consumer;

    public QueueConsumer(ActiveResources activeResources) {
        this.consumer = activeResources;
    }

    @Override
    public void run() {
        // Blocks on the queue and passes each dequeued reference to onResourceReleased; an
        // interrupt ends the thread.
        while (true) {
            try {
                ActiveResources activeResources = this.consumer;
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
