/*
 * When executed, this scheduled job logs a warning through the measurement service's logger that
 * tasks have been queued a long time.
 */
package unnamed;

public final class QueueStaleTask extends Job {

    public final MeasurementService service;

    public QueueStaleTask(MeasurementService service, Scheduler scheduler) {
        super(scheduler);
        this.service = service;
    }

    @Override
    public final void execute() {
        service.getLogger().warning.log("Tasks have been queued for a long time");
    }

}
