package unnamed;

public class BlockingPutTask implements Runnable{

    public final RequestWorker queue;
    public final Request2 item;

    public BlockingPutTask(RequestWorker queue, Request2 item) {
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
