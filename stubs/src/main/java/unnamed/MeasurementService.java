// Stand-in for the analytics-measurement library's internals: the client of the remote measurement service: its remote interface (under the field names client, remoteService, service), its checks, the app info it builds, and the queue of calls it runs on the service.
package unnamed;

import android.content.ComponentName;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzn;

import java.util.List;

/**
 * Each method that returns a value gives null, and each check, queue, flush and dispatch method
 * has an empty body, so code run against this stub gets no log, app info or utilities back and no
 * call reaches a remote service. The three interface fields and host stay null unless assigned
 * from outside.
 */
public class MeasurementService {
    public MeasurementInterface client;
    public MeasurementInterface remoteService;
    public MeasurementInterface service;
    public MeasurementRuntime host;

    public static void connectComponent(MeasurementService service, ComponentName name) {
    }

    public LogParent getLog() {
        return null;
    }

    public LogParent log() {
        return null;
    }

    public LogParent logger() {
        return null;
    }

    public LogParent getLogger() {
        return null;
    }

    public HostComponent getIdentityStore() {
        return null;
    }

    public MeasurementStore getPrefs() {
        return null;
    }

    public MeasurementUtils getUtils() {
        return null;
    }

    public MeasurementUtils utils() {
        return null;
    }

    public MeasurementUtils getCallbacks() {
        return null;
    }

    public void checkThread() {
    }

    public void checkWorkerThread() {
    }

    public void checkState() {
    }

    public void checkInit() {
    }

    public void ensureActive() {
    }

    public void ensureInitialized() {
    }

    public zzn getAppInfo(boolean withConsent) {
        return null;
    }

    public zzn buildAppInfo(boolean withConsent) {
        return null;
    }

    public zzn buildAppData(boolean withConsent) {
        return null;
    }

    public void dispatch(MeasurementInterface client, Parcelable data, zzn appInfo) {
    }

    public void post(Runnable task) {
    }

    public void submit(Runnable task) {
    }

    public void runOnService(Runnable task) {
    }

    public void flushQueue() {
    }

    public List<Runnable> logQueue() {
        return null;
    }

    public void flush() {
    }

    public void refreshState() {
    }

    public void onServiceUsed() {
    }

    public void onDataSent() {
    }

    public void afterDispatch() {
    }

    public void onRemoteCallCompleted() {
    }

    public void onRemoteCallSucceeded() {
    }
}
