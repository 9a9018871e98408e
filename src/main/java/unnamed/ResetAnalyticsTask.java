/*
 * Resets analytics state. It zeroes session timestamps, records the reset time and clears stored
 * ids and times. The enabled flag read at the start is inverted in the store, unless config is
 * disabled, and on the owner. The service then flushes and clears its queue and gets a reset task
 * carrying fresh app data. Finally a query task is posted with a new AtomicReference.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzn;

import java.util.concurrent.atomic.AtomicReference;

public final class ResetAnalyticsTask implements Runnable {

  public final HostComponent owner;
  public final long timestamp;

  @Override
  public final void run() {
    // 用于重置分析数据
    HostComponent owner = this.owner;
    long timestamp = this.timestamp;

    // These checks run before any state is changed.
    owner.checkInitialized();
    owner.checkThread();
    owner.prepare();

    // 记录日志
    owner.logger().infoLogger.log("Resetting analytics data (FE)");

    // 重置会话时间
    AnalyticsStore analytics = owner.analytics();
    analytics.checkThread();
    SessionTimer session = analytics.session;
    session.owner.checkThread();
    session.firstTimestamp = 0L;
    session.lastTimestamp = 0L;


    // Read once before any change, so the store and the owner are both set from the same value.
    boolean enabled = owner.app.isEnabled();
    // 重置存储中的应用信息
    MeasurementStore store = owner.prefs();
    store.lastReset.setValue(timestamp);
    if (!TextUtils.isEmpty(store.prefs().appId.getValue())) {
      store.appId.setValue(null);
    }

    // lastSession is cleared only when both the feature gate and the session reset flag are on.
    if (SessionFeatureGate.isEnabled()) {
      if (store.app.config.isEnabled(ConfigDefaults.sessionResetFlag)) {
        store.lastSession.setValue(0L);
      }
    }

    if (!store.app.config.isDisabled()) {
      store.setEnabled(!enabled);
    }

    store.firstOpen.setValue(null);

    store.installTime.setValue(0L);

    store.lastPrefs.setValue(null);

    // 通知服务重置数据
    MeasurementService service = owner.service();
    service.checkThread();
    service.checkState();
    service.checkInit();
    // Built before the queue is flushed and cleared; the posted reset task carries this snapshot.
    zzn appData = service.buildAppData(false);
    service.flushQueue();
    service.logQueue().clear();
    service.post(new ServiceResetTask(service, appData));
    if (SessionFeatureGate.isEnabled() && owner.app.config.isEnabled(ConfigDefaults.sessionResetFlag)) {
      owner.analytics().activityTracker.reset();
    }
    // 重置 enabled 的值
    owner.enabled = !enabled;
    MeasurementService queryService = this.owner.service();
    AtomicReference atomicReference = new AtomicReference<>();
    queryService.checkThread();
    queryService.checkInit();
    zzn queryAppData = queryService.buildAppData(false);
    queryService.post(new ServiceQueryTask(queryService, atomicReference, queryAppData));
  }

  public ResetAnalyticsTask(HostComponent owner, long timestamp) {
    this.owner = owner;
    this.timestamp = timestamp;
  }
}
