/*
 * Connects the task's service to the AppMeasurementService component, using the context reached
 * through task.service.host to build the ComponentName.
 */
package unnamed;

import android.content.ComponentName;

public final class MeasurementServiceBinder implements Runnable {
	public final ServiceBindTask task;
	
	public MeasurementServiceBinder(ServiceBindTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		MeasurementService.connectComponent(this.task.service,
				new ComponentName(this.task.service.host.context,
						"com.google.android.gms.measurement.AppMeasurementService"));
	}
}
