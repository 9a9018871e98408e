/*
 * Keeps the chosen language in the default shared preferences and pushes it into Resources
 * configurations. init and setLocale change an existing context's resources in place, while
 * Companion.wrap returns a new configuration context, which LocaleContextWrapper uses. setLocale
 * stores the language before applying it, so the next selectedLanguage call returns the new
 * language.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * The app's language. It is stored under "Locale.Helper.Selected.Language" in the default
 * preferences and applied to contexts; "" is the default resources' language.
 */
public final class LocaleHelper {
    public static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    private LocaleHelper() {
    }

    /**
     * The stored language. When none is stored, the "language" preference decides as in
     * MyApplication: "fr" when it is true, else "".
     */
    static String selectedLanguage(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Any stored value wins. Only when the key is absent does the boolean "language"
        // preference decide: true with nothing stored gives "fr".
        return prefs.getString(SELECTED_LANGUAGE, prefs.getBoolean("language", false) ? "fr" : "");
    }

    /** Applies the stored language to the application's own resources. */
    public static void init(Application application) {
        apply(application, selectedLanguage(application));
    }

    /** Stores the language and applies it to the context's resources. */
    public static void setLocale(Context context, String language) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(SELECTED_LANGUAGE, language)
                .apply();
        apply(context, language);
    }

    @SuppressWarnings("deprecation")
    private static void apply(Context context, String language) {
        Resources resources = context.getResources();
        // A copy is edited so that the live configuration object is not changed before
        // updateConfiguration receives it.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(new Locale(language));
        // This updates the shared Resources object in place, so every context using these
        // resources sees the new locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static final class Companion {
        private Companion() {
        }

        /** A context like base whose configuration has the given language. */
        public static Context wrap(Context base, String language) {
            Configuration configuration = new Configuration(base.getResources().getConfiguration());
            configuration.setLocale(new Locale(language));
            // Unlike apply, this leaves base untouched and returns a separate context whose
            // resources use the language.
            return base.createConfigurationContext(configuration);
        }
    }
}
