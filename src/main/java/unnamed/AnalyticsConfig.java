/*
 * Holds a snapshot of measurement settings for one app. The constructor keeps the application
 * context and optional session id, and copies the identifiers, version, first-open time and data
 * collection flag from the given zzae object when one is supplied.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzae;

public final class AnalyticsConfig {
    public final Context appContext;
    public String appId;
    public String appVersion;
    public String packageName;
    public long firstOpenTime;
    public zzae settings;
    /**
     * Stays null unless settings carries a non-null extras bundle; then it takes that bundle's
     * "dataCollectionDefaultEnabled" flag, or true when the key is absent.
     */
    public Boolean dataCollectionOverride;
    public boolean dataCollectionEnabled;
    public Long sessionId;

    public AnalyticsConfig(Context context, zzae settings, Long sessionId) {
        // Starts enabled and is replaced by settings.dataCollectionEnabled only when settings is given.
        this.dataCollectionEnabled = true;
        Preconditions.checkNotNull(context);
        // The application context is stored in place of the passed one, and checkNotNull runs on
        // both the input and the result.
        Context appContext = context.getApplicationContext();
        Preconditions.checkNotNull(appContext);
        this.appContext = appContext;
        this.sessionId = sessionId;
        if (settings != null) {
            this.settings = settings;
            this.appId = settings.appId;
            this.appVersion = settings.appVersion;
            this.packageName = settings.packageName;
            this.dataCollectionEnabled = settings.dataCollectionEnabled;
            this.firstOpenTime = settings.firstOpenTime;
            final Bundle bundle = settings.extras;
            if (bundle != null) {
                this.dataCollectionOverride = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
