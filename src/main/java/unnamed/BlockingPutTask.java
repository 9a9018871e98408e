package unnamed;

public class BlockingPutTask implements Runnable{

    public final CacheDispatcher dispatcher;
    public final ApiRequest request;

    public BlockingPutTask(CacheDispatcher dispatcher, ApiRequest request) {
        this.dispatcher = dispatcher;
        this.request = request;
    }
    @Override
    public void run() {
        try {
            dispatcher.networkQueue.put(request);
        } catch (InterruptedException ie) {
            // Restores the interrupt flag so the running thread still sees it. The request is not
            // queued in that case.
            Thread.currentThread().interrupt();
        }
    }
}
