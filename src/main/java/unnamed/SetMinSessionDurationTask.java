/*
 * Runnable that stores the given duration as the owner's minimum session duration setting, then
 * logs the new value at info level.
 */
package unnamed;

public final class SetMinSessionDurationTask implements Runnable {
    public final long duration;
    public final MeasurementHost owner;

    @Override
    public final void run() {
        this.owner.getSettings().minSessionDuration.setValue(this.duration);
        this.owner.getLogger().infoLog.log("Minimum session duration set", this.duration);
    }

    public SetMinSessionDurationTask(MeasurementHost measurementHost, long duration) {
        this.owner = measurementHost;
        this.duration = duration;
    }
}
