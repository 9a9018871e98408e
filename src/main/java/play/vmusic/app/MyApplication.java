/*
 * Sets the app-wide locale before any component starts and installs a default font through a
 * Calligraphy interceptor. attachBaseContext chooses "fr" or "" as the fallback from the
 * "language" preference, wraps the base context with the stored language, or that fallback, and
 * then initialises LocaleHelper. onCreate registers the font interceptor.
 */
package play.vmusic.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import unnamed.CalligraphyHelper;
import unnamed.LocaleHelper;

public class MyApplication extends Application {
    @Override
    public void attachBaseContext(Context base) {
        SharedPreferences appPrefs = PreferenceManager.getDefaultSharedPreferences(base);
        String defaultLocale;

        if (appPrefs.getBoolean("language", false)) {
            appPrefs = PreferenceManager.getDefaultSharedPreferences(base);
            defaultLocale = "fr";
        } else {
            appPrefs = PreferenceManager.getDefaultSharedPreferences(base);
            defaultLocale = "";
        }

        // A stored selection overrides the fallback. For example, with "language" true and nothing
        // stored, the result is "fr"; with "de" stored, it is "de" whatever the flag says.
        String language = appPrefs.getString("Locale.Helper.Selected.Language", defaultLocale);
        Context context = LocaleHelper.Companion.wrap(base, language);
        super.attachBaseContext(context);
        context = LocaleHelper.Companion.wrap(base, defaultLocale);
        LocaleHelper.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            // Uses fonts/Lshab.ttf as the default font, overridable per view through the fontPath
            // attribute; any failure is printed and the app keeps the system fonts.
            CalligraphyHelper.Builder builder = CalligraphyHelper.builder();
            CalligraphyInterceptor interceptor = new CalligraphyInterceptor(
                    new CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/Lshab.ttf")
                            .setFontAttrId(R.attr.fontPath)
                            .build()
            );

            builder.addInterceptor(interceptor);
            CalligraphyHelper.initialize(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
