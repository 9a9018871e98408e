/*
 * Defers MeasurementService.connectComponent for owner.service and the given component name to
 * whatever thread runs this Runnable.
 */
package unnamed;

import android.content.ComponentName;

public final class ComponentRunnable
    implements Runnable {

    public final ServiceBindTask owner;
    public final ComponentName name;

    public ComponentRunnable(ServiceBindTask owner, ComponentName name) {
        this.owner = owner;
        this.name = name;
    }

	@Override
	public final void run() {
		MeasurementService.connectComponent(this.owner.service, this.name);
	}
}
