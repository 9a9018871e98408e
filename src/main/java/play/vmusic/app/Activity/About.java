/*
 * Runs the About screen, which holds a back button, a fixed title and version line, and three link
 * buttons. The website button opens the app's own WebView activity. The social-link buttons hand a
 * view intent to another app: one falls back to a browser link, and the other shows a toast when
 * no app can open it.
 */
package play.vmusic.app.Activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import play.vmusic.app.R;

import unnamed.LocaleContextWrapper;

public class About extends AppCompatActivity {

    public ImageView backbutton;
    public Button website_button, telegram_button, instagram_button;
    public TextView versionName, titleText;


    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleContextWrapper before the activity uses it, so
        // later resource lookups, such as the title and toast strings, resolve through the wrapped
        // context.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        website_button = findViewById(R.id.about_website_button);
        versionName = findViewById(R.id.about_version_text);
        instagram_button = findViewById(R.id.about_instagram_button);
        telegram_button = findViewById(R.id.about_telegram_button);
        backbutton = findViewById(R.id.about_back_button);
        titleText = findViewById(R.id.about_title);

        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleText.setText(getResources().getString(R.string.about_header));

        website_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the page inside the app rather than a browser; the URL and a display name
                // go to WebView as the "URL" and "NAME" extras.
                Intent webPage = new Intent(About.this, WebView.class);
                webPage.putExtra("URL", "http://sampleapp.example");
                webPage.putExtra("NAME", "SampleApp");
                startActivity(webPage);
            }
        });

        instagram_button.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://instagram.com/_u/sampleapp");
                Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);

                // Pinning the package makes startActivity throw ActivityNotFoundException when
                // that app is absent, and the catch then opens the plain web address with no
                // package set.
                instagramIntent.setPackage("com.instagram.android");

                try {
                    startActivity(instagramIntent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/sampleapp")));
                }
            }
        });

        telegram_button.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=sampleapp"));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(About.this, getResources().getString(R.string.telegram_missing), Toast.LENGTH_LONG).show();
                }
            }
        });

        // The version line is a fixed literal, not read from the package info.
        versionName.setText("Version:1.0");
    }
}
