package unnamed;

public final class WorkerTask implements Runnable {

    public final Job state;
    public final SchedulerHost task;

    public WorkerTask(Job state, SchedulerHost task) {
        this.state = state;
        this.task = task;

    }

    @Override
    public void run() {
        task.checkInitialized();
        if (!WorkerConfig.isEnabled()) {
            // Runs the job inline, but only if it was still pending.
            Job state = this.state;
            boolean wasScheduled = state.scheduledTime != 0;
            state.scheduledTime = 0;
            if (wasScheduled) {
                this.state.execute();
            }
        } else {
            Scheduler worker = this.task.getScheduler();
            worker.ensureStarted();
            Preconditions.checkNotNull(this);
            worker.post(new ScheduledTask<>(worker, this, "Task exception on worker thread"));
        }
    }
}
