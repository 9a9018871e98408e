package unnamed;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public final class PersistLogTask implements Runnable {
    public final LogParent parent;
    public final int level;
    public final String message;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public PersistLogTask(LogParent logParent, int logLevel, String text, Object first, Object second, Object third) {
        parent = logParent;
        level = logLevel;
        message = text;
        arg1 = first;
        arg2 = second;
        arg3 = third;
    }

    @Override
    public final void run() {
        PersistedConfig persistedConfig = parent.owner.getPersistedConfig();
        if (persistedConfig.isInitialized()) {
            LogParent logParent = parent;
            if (logParent.processMarker == '\u0000') {
                AppConfig appConfig = logParent.owner.config;
                if (appConfig.mainProcess == null) {
                    synchronized (appConfig) {
                        if (appConfig.mainProcess == null) {
                            ApplicationInfo applicationInfo = appConfig.owner.context.getApplicationInfo();
                            String processName = ProcessUtils.getProcessName();
                            if (applicationInfo != null) {
                                String mainProcessName = applicationInfo.processName;
                                appConfig.mainProcess = mainProcessName != null && mainProcessName.equals(processName);
                            }
                            if (appConfig.mainProcess == null) {
                                appConfig.mainProcess = Boolean.TRUE;
                                appConfig.getLogger().info.log("My process not in the list of running processes");
                            }
                        }
                    }
                }
                // 'C' marks the main process, 'c' any other process
                char marker = appConfig.mainProcess ? 'C' : 'c';
                logParent = parent;
                logParent.processMarker = marker;
            }
            logParent = parent;
            if (logParent.clientVersion < 0L) {
                logParent.owner.config.checkVersion();
                logParent.clientVersion = 31000L;
            }
            char levelChar = "01VDIWEA?".charAt(level);
            logParent = parent;
            char processMarker = logParent.processMarker;
            long clientVersion = logParent.clientVersion;
            String formatted = LogParent.formatMessage(true, message, arg1, arg2, arg3);
            StringBuilder stringBuilder = new StringBuilder(24 + String.valueOf(formatted).length());
            stringBuilder.append("2");
            stringBuilder.append(levelChar);
            stringBuilder.append(processMarker);
            stringBuilder.append(clientVersion);
            stringBuilder.append(":");
            stringBuilder.append(formatted);
            String entry = stringBuilder.toString();
            if (entry.length() > 1024) {
                entry = entry.substring(0, 1024);
            }
            PrefsCounter errorSample = persistedConfig.errorSample;
            errorSample.store.verifyWorkerThread();
            if (errorSample.store.getPreferences().getLong(errorSample.startKey, 0) == 0) {
                errorSample.reset();
            }
            String value = entry != null ? entry : "";
            long count = errorSample.store.getPreferences().getLong(errorSample.countKey, 0);
            boolean keep = true;
            SharedPreferences.Editor editor;
            if (count <= 0) {
                editor = errorSample.store.getPreferences().edit();
                editor.putString(errorSample.valueKey, value);
                editor.putLong(errorSample.countKey, 1);
            } else {
                // keeps the new entry with a probability of 1 / (count + 1)
                long random = errorSample.store.getUtils().getRandom().nextLong() & Long.MAX_VALUE;
                long newCount = count + 1;
                if (random >= Long.MAX_VALUE / newCount) {
                    keep = false;
                }
                editor = errorSample.store.getPreferences().edit();
                if (keep) {
                    editor.putString(errorSample.valueKey, value);
                }
                editor.putLong(errorSample.countKey, newCount);
            }
            editor.apply();
        } else {
            parent.log(Log.ERROR, "Persisted config not initialized. Not logging error/warn");
        }
    }
}
