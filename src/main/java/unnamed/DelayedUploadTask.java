/*
 * Scheduled job that checks the owning service's state, logs a debug message and then starts an
 * upload through the task queue.
 */
package unnamed;

public final class DelayedUploadTask extends Job {
    @Override
    public final void execute() {
        this.owner.checkState();
        this.owner.getLogger().debug.log("Starting upload from DelayedRunnable");
        this.uploader.upload();
    }

    public DelayedUploadTask(ServiceHost serviceHost, Scheduler scheduler, TaskQueue uploadWriter) {
        super(scheduler);
        this.owner = serviceHost;
        this.uploader = uploadWriter;
    }

    public final ServiceHost owner;
    public final TaskQueue uploader;
}
