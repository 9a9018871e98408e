/*
 * Logs one analytics event for an app id. It loads the stored app record and drops the event when
 * the record or its version string is missing, or when the version check reports a mismatch.
 * Otherwise it copies the record's fields, plus an extra id when enabled, into a zzn. That zzn is
 * passed with the event to TaskQueue.logEvent.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzn;

import java.util.List;

/**
 * 日志事件处理类
 * 其中 appId  是 事件的 AppId
 * event  是要记录的事件
 */
public final class LogEventTask implements Runnable {

  public final zzao event;
  public final String appId;
  public final AppServiceHolder owner;

  public LogEventTask(AppServiceHolder owner, zzao event, String appId) {
    this.owner = owner;
    this.event = event;
    this.appId = appId;
  }

  @Override
  public final void run() {

    // 当进行可能产生事件/错误的操作时，检查是否已初始化
    owner.taskQueue.checkInitialized();

    TaskQueue taskQueue = owner.taskQueue;
    zzao event = this.event;
    String appId = this.appId;


    // 根据appId 取出 经过封装过的数据
    AppInfo appInfo = taskQueue.dataStore().getApp(appId);


    // 当 appInfo == null || appInfo.getAppVersion() 为空 丢弃事件 记录信息
    if (appInfo == null || TextUtils.isEmpty(appInfo.getAppVersion())) {
      taskQueue.app.logger().infoLogger.log("No app data available; dropping event", appId);
      return;
    }

    // Three outcomes: null means the package could not be checked, and the event is still logged,
    // with a warning unless it is named "_ui"; false drops the event; true proceeds.
    Boolean versionMatches = taskQueue.checkAppVersion(appInfo);
    if (versionMatches == null) {
      if (!"_ui".equals(event.name)) {
        taskQueue.app.logger().warningLogger.log("Could not find package. appId",
            LogParent.wrapAppId(appId));
      }
    } else if (!versionMatches) {
      // 当两者匹配不对等时，该事件不记录
      taskQueue.app.logger().errorLogger.log("App version does not match; dropping event. appId",
          LogParent.wrapAppId(appId));
      return;
    }


    // 获取存储app的一些和配置相关的信息
    String appKey = appInfo.getAppKey();
    String appVersion = appInfo.getAppVersion();
    long versionCode = appInfo.getVersionCode();
    String installSource = appInfo.getInstallSource();
    long sdkVersion = appInfo.getSdkVersion();
    long signatureHash = appInfo.getSignatureHash();
    boolean collectionEnabled = appInfo.isCollectionEnabled();
    String  instanceId = appInfo.getInstanceId();
    long lastUpdateTime = appInfo.getLastUpdateTime();
    boolean trackingAllowed = appInfo.isTrackingAllowed();
    boolean adIdCollected = appInfo.isAdIdCollected();
    String firebaseId = appInfo.getFirebaseId();
    Boolean analyticsEnabled = appInfo.getAnalyticsEnabled();
    long moduleVersion = appInfo.getModuleVersion();
    List<String> list = appInfo.getEventNames();
    // Stays null unless both the feature gate and the per-app extension flag are on.
    String extraId = null;
    // 根据配置对 extraId 赋值
    if (AppDataFeatureGate.isEnabled() && taskQueue.app.config
        .isEnabledFor(appInfo.getAppId(), ConfigDefaults.appDataExtensionFlag)) {
      extraId = appInfo.getExtraId();
    }

    // 封装 appInfo 传入到 logEvent 方法中
    taskQueue.logEvent(event, new zzn(appId, appKey, appVersion, versionCode, installSource,
        sdkVersion, signatureHash, (String) null, collectionEnabled, false, instanceId,
        lastUpdateTime, 0L, 0, trackingAllowed, adIdCollected, false, firebaseId, analyticsEnabled,
        moduleVersion, list, extraId));
  }
}
