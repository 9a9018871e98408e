/*
 * Shown when there is no connection. One button opens the system wireless settings. A link
 * restarts the Splash screen and closes this one.
 */
package play.vmusic.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import play.vmusic.app.R;
import unnamed.LocaleContextWrapper;

public class NoInternetConnection extends AppCompatActivity {
    public Button retryButton;
    public TextView splashLink;
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet_connection);
        retryButton=findViewById(R.id.wifiSettings);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exceptions, for example when no app handles the settings action, are only
                // printed.
                try {
                    Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(wifiSettingsIntent);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        splashLink = findViewById(R.id.splashLink);
        splashLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after starting Splash keeps back from returning to this screen.
                Intent i = new Intent(NoInternetConnection.this,Splash.class);
                startActivity(i);
                finish();
            }
        });
    }
}
