/*
 * Adds a task to the owning TaskQueue's pending list from its worker thread, then lets the queue
 * process it.
 */
package unnamed;

import java.util.ArrayList;

public final class RunOnSchedulerRunnable implements Runnable {
    public final Runnable task;
    public final TaskQueue owner;
    public RunOnSchedulerRunnable(TaskQueue owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        this.owner.ensureReady();
        TaskQueue queue = this.owner;
        Runnable runnable = this.task;
        queue.checkOnWorkerThread();
        // The pending list is created on the first enqueue.
        if (queue.pendingTasks == null) {
            queue.pendingTasks = new ArrayList<Runnable>();
        }
        queue.pendingTasks.add(runnable);
        this.owner.processQueue();
    }
}
