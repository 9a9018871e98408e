/*
 * Runnable that, when the worker is disabled, runs its job inline. Otherwise it starts the host's
 * scheduler and posts itself there, wrapped in a ScheduledTask with an error label.
 */
package unnamed;

public final class WorkerTask implements Runnable {

    public final Job job;
    public final SchedulerHost host;

    public WorkerTask(Job job, SchedulerHost host) {
        this.job = job;
        this.host = host;

    }

    @Override
    public void run() {
        host.checkInitialized();
        if (!WorkerConfig.isEnabled()) {
            // Runs the job inline, but only if it was still pending.
            Job job = this.job;
            // scheduledTime is cleared before executing, so a later run for the same job does
            // nothing.
            boolean wasScheduled = job.scheduledTime != 0;
            job.scheduledTime = 0;
            if (wasScheduled) {
                this.job.execute();
            }
        } else {
            Scheduler worker = this.host.getScheduler();
            worker.ensureStarted();
            Preconditions.checkNotNull(this);
            worker.post(new ScheduledTask<>(worker, this, "Task exception on worker thread"));
        }
    }
}
