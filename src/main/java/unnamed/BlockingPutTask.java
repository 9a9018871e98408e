package unnamed;

public class BlockingPutTask implements Runnable{

    public final CacheDispatcher queue;
    public final Request2 item;

    public BlockingPutTask(CacheDispatcher queue, Request2 item) {
        this.queue = queue;
        this.item = item;
    }
    @Override
    public void run() {
        try {
            queue.queue.put(item);
        } catch (InterruptedException ie) {
            // Restores the interrupt flag so the running thread still sees it. The item is not
            // queued in that case.
            Thread.currentThread().interrupt();
        }
    }
}
