package unnamed;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

/**
 * Worker that drains a task queue and waits up to 30 seconds when idle. It returns its semaphore
 * permit once, on exit.
 */
public final class SchedulerWorkerThread extends Thread {
    public boolean terminated;
    public final BlockingQueue<ScheduledTask<?>> taskQueue;
    public final Object lock;
    public final Scheduler scheduler;

    @Override
    public final void run() {
        // Take a permit from the scheduler's semaphore before processing tasks.
        boolean acquired = false;
        // Retries until a permit is obtained. An interrupt is only logged, so the thread keeps
        // waiting.
        while (!acquired) {
            try {
                this.scheduler.threadSemaphore.acquire();
                acquired = true;
            } catch (InterruptedException e) {
                onInterrupted(e);
            }
        }

        try {
            // Priority the thread started with, used for high-priority tasks.
            int priority = Process.getThreadPriority(Process.myTid());

            while (true) {
                ScheduledTask<?> task;
                while ((task = this.taskQueue.poll()) != null) {
                    // Set thread priority according to task's high priority flag.
                    Process.setThreadPriority(task.highPriority ? priority : Process.THREAD_PRIORITY_BACKGROUND);
                    task.run();
                }

                // Sleep only while the queue is empty and the scheduler is not shutting down.
                synchronized (this.lock) {
                    if (this.taskQueue.peek() == null && !this.scheduler.shutdown) {
                        // Thread should sleep a finite amount of time.
                        try {
                            // Wakes early when notified on lock. An interrupt is logged, and the
                            // loop moves on to the empty-queue check.
                            this.lock.wait(30000L); // 30 seconds
                        } catch (InterruptedException interruptedException) {
                            onInterrupted(interruptedException);
                        }
                    }
                }

                synchronized (this.scheduler.schedulerLock) {
                    // Stop when the queue is still empty.
                    if (this.taskQueue.peek() == null) {
                        // Unregisters here only when the setting is on. The finally block
                        // unregisters on return anyway, and the terminated flag makes a second
                        // call do nothing.
                        if (this.scheduler.appComponents.settings.isEnabled(ConfigConstants.SHUTDOWN_WHEN_IDLE)) {
                            unregister();
                        }
                        return;
                    }
                }
            }
        } finally {
            // Also runs when a task throws, so the permit is always returned.
            unregister();
        }
    }

    /**
     * Idempotent: terminated is checked under schedulerLock. The permit is released and waiters
     * are notified only once.
     */
    public final void unregister() {
        synchronized (this.scheduler.schedulerLock) {
            if (!this.terminated) {
                // Give the permit back to the scheduler's semaphore
                this.scheduler.threadSemaphore.release();

                // Notify termination
                this.scheduler.schedulerLock.notifyAll();

                // Disassociate worker/network reference from the unregistered thread
                if (this == this.scheduler.worker) {
                    this.scheduler.worker = null;
                } else if (this == this.scheduler.network) {
                    this.scheduler.network = null;
                } else {
                    this.scheduler.getLogger().warnLog.log("Current scheduler thread is neither worker nor network");
                }

                this.terminated = true;
            }
        }
    }

    public final void onInterrupted(InterruptedException interruptedException) {
        this.scheduler.getLogger().errorLog.log(String.valueOf(this.getName()).concat(" was interrupted"), interruptedException);
    }

    /**
     * Name and queue must be non-null. The constructor does not start the thread.
     */
    public SchedulerWorkerThread(Scheduler scheduler, String name, BlockingQueue taskQueue) {
        super();
        this.terminated = false;
        this.scheduler = scheduler;
        Preconditions.checkNotNull(name);
        Preconditions.checkNotNull(taskQueue);
        this.lock = new Object();
        this.taskQueue = taskQueue;
        this.setName(name);
    }
}
