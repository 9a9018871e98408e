// Stand-in for the analytics-measurement library's internals: the main measurement service: its checks, its queue of pending tasks, its app data store and the event it logs.
package unnamed;

import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzn;

import java.util.List;

public class TaskQueue {
    public MeasurementRuntime app;
    public List<Runnable> pendingTasks;

    public void checkInitialized() {
    }

    public void checkOnWorkerThread() {
    }

    public void ensureReady() {
    }

    public void processQueue() {
    }

    public void upload() {
    }

    public AppDataStore dataStore() {
        return null;
    }

    public Boolean checkAppVersion(AppInfo appInfo) {
        return null;
    }

    public void logEvent(zzao event, zzn appInfo) {
    }

    public void processAppInfo(zzn appInfo) {
    }
}
