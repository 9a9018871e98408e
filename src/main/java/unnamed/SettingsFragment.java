/*
 * Builds the settings screen in code as one PreferenceScreen of check boxes plus a link entry.
 * Each check box stores its boolean under its key in the default shared preferences when toggled.
 * The defaults given here apply only while a key has no stored value.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import play.vmusic.app.Activity.MoreSetting;

/**
 * The Setting screen's preferences, stored in the default preferences under the keys the app
 * reads: language (fr), splash_sound, qu_music (high quality), show_playlist, show_collocations;
 * and the downloads entry, which opens MoreSetting.
 */
public class SettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getActivity();
        // The screen comes from this fragment's preference manager, so its entries save to that
        // manager's default storage.
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);
        screen.addPreference(check(context, "language", "French language", false));
        screen.addPreference(check(context, "splash_sound", "Splash sound", true));
        screen.addPreference(check(context, "qu_music", "High quality music", false));
        screen.addPreference(check(context, "show_playlist", "Show playlists on home", true));
        screen.addPreference(check(context, "show_collocations", "Show collections on home", true));
        // A plain Preference with no key stores nothing; setIntent makes a tap on it start
        // MoreSetting.
        Preference downloads = new Preference(context);
        downloads.setTitle(context.getResources().getString(play.vmusic.app.R.string.download));
        downloads.setIntent(new Intent(context, MoreSetting.class));
        screen.addPreference(downloads);
        // This replaces any screen the fragment already had, so every entry must be added before
        // this call.
        setPreferenceScreen(screen);
    }

    private static CheckBoxPreference check(Context context, String key, String title, boolean value) {
        CheckBoxPreference preference = new CheckBoxPreference(context);
        preference.setKey(key);
        preference.setTitle(title);
        // The default is used only when the key has no stored value, so changing it here leaves
        // existing choices untouched.
        preference.setDefaultValue(value);
        return preference;
    }
}
