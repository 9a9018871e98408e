/*
 * Hands app info to the holder's service; processAppInfo runs only after ensureReady has returned.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzn;

public final class ScheduleRunnable implements Runnable {
    public final zzn appInfo;
    public final AppServiceHolder owner;

    public ScheduleRunnable(AppServiceHolder owner, zzn appInfo) {
        this.owner = owner;
        this.appInfo = appInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.service.ensureReady();
        this.owner.service.processAppInfo(this.appInfo);
    }
}
