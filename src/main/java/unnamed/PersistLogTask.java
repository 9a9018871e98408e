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

    public PersistLogTask(LogParent logParent, int n, String string, Object object, Object object2, Object object3) {
        parent = logParent;
        level = n;
        message = string;
        arg1 = object;
        arg2 = object2;
        arg3 = object3;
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
                            String string = ProcessUtils.getProcessName();
                            if (applicationInfo != null) {
                                String string2 = applicationInfo.processName;
                                appConfig.mainProcess = string2 != null && string2.equals(string);
                            }
                            if (appConfig.mainProcess == null) {
                                appConfig.mainProcess = Boolean.TRUE;
                                appConfig.getLogger().info.log("My process not in the list of running processes");
                            }
                        }
                    }
                }
                // 'C' marks the main process, 'c' any other process
                char c = appConfig.mainProcess ? 'C' : 'c';
                logParent = parent;
                logParent.processMarker = c;
            }
            logParent = parent;
            if (logParent.clientVersion < 0L) {
                logParent.owner.config.checkVersion();
                logParent.clientVersion = 31000L;
            }
            char c = "01VDIWEA?".charAt(level);
            logParent = parent;
            char c2 = logParent.processMarker;
            long l = logParent.clientVersion;
            String string = LogParent.formatMessage(true, message, arg1, arg2, arg3);
            StringBuilder stringBuilder = new StringBuilder(24 + String.valueOf(string).length());
            stringBuilder.append("2");
            stringBuilder.append(c);
            stringBuilder.append(c2);
            stringBuilder.append(l);
            stringBuilder.append(":");
            stringBuilder.append(string);
            String string2 = stringBuilder.toString();
            if (string2.length() > 1024) {
                string2 = string2.substring(0, 1024);
            }
            PrefsCounter timestampStore = persistedConfig.errorSample;
            timestampStore.store.verifyWorkerThread();
            if (timestampStore.store.getPreferences().getLong(timestampStore.startKey, 0) == 0) {
                timestampStore.reset();
            }
            String string3 = string2 != null ? string2 : "";
            long l2 = timestampStore.store.getPreferences().getLong(timestampStore.countKey, 0);
            boolean b = true;
            SharedPreferences.Editor editor;
            if (l2 <= 0) {
                editor = timestampStore.store.getPreferences().edit();
                editor.putString(timestampStore.valueKey, string3);
                editor.putLong(timestampStore.countKey, 1);
            } else {
                // keeps the new entry with a probability of 1 / (count + 1)
                long l3 = timestampStore.store.getUtils().getRandom().nextLong() & Long.MAX_VALUE;
                long l4 = l2 + 1;
                if (l3 >= Long.MAX_VALUE / l4) {
                    b = false;
                }
                editor = timestampStore.store.getPreferences().edit();
                if (b) {
                    editor.putString(timestampStore.valueKey, string3);
                }
                editor.putLong(timestampStore.countKey, l4);
            }
            editor.apply();
        } else {
            parent.log(Log.ERROR, "Persisted config not initialized. Not logging error/warn");
        }
    }
}
