/*
 * Hosts SettingsFragment in fragment_container under a title bar with a back icon, and sets the
 * app locale from the language preference each time it is created. Its static instance field lets
 * MoreSetting close this screen when it opens.
 */
package play.vmusic.app.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import play.vmusic.app.R;
import unnamed.LocaleContextWrapper;
import unnamed.LocaleHelper;
import unnamed.SettingsFragment;

public class Setting extends PreferenceActivity {
    public ImageView backButton;
    public TextView titleView;
    /**
     * Set in every onCreate to the newest Setting; MoreSetting calls finish on it.
     */
    public static Setting instance;
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        instance=Setting.this;
        // Only a layout that includes fragment_container gets the fragment.
        if(findViewById(R.id.fragment_container) != null){
            // A recreated screen gets its fragment back from the saved state.
            if (savedInstanceState == null){
                getFragmentManager().beginTransaction().add(R.id.fragment_container,new SettingsFragment()).commit();
            }
        }
        backButton=(ImageView)findViewById(R.id.back);
        titleView=(TextView)findViewById(R.id.title);

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        titleView.setText(getResources().getString(R.string.setting));

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Same rule as the request screen: true selects "fr", and false passes an empty code.
        if (sharedPref.getBoolean("language", false)) {
            LocaleHelper.setLocale(getApplicationContext(), "fr");
        } else {
            LocaleHelper.setLocale(getApplicationContext(), "");
        }
    }

}
