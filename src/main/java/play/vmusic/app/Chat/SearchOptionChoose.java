/*
 * Shows the current search filters, city and gender, from the "chat" preferences and opens
 * Select_city with the "in_city_search" or "in_gender_search" key to change them. onResume
 * re-reads both values, so a choice made on the picker screen is visible on return. The save
 * button only closes the screen and shows a toast; it writes nothing itself.
 */
package play.vmusic.app.Chat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import play.vmusic.app.R;
import unnamed.LocaleContextWrapper;

public class SearchOptionChoose extends AppCompatActivity {
    /**
     * Static and reassigned on each onCreate, separate from the field of the same name in Register
     * and Select_city.
     */
    public static SharedPreferences chatPrefs;
    public ImageView backButton;
    public LinearLayout cityLayout, genderLayout;
    public TextView cityText, genderText;
    public Button saveButton;
    @Override
    public void attachBaseContext(Context newBase){
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_search_options);
        getApplicationContext().getSharedPreferences("UserProfile", MODE_PRIVATE);
        getApplicationContext().getSharedPreferences("oneTime", MODE_PRIVATE);
        chatPrefs = getApplicationContext().getSharedPreferences("chat",MODE_PRIVATE);
        backButton = findViewById(R.id.close_btn_choose_search);
        cityLayout = findViewById(R.id.choose_options_city_holder);
        genderLayout = findViewById(R.id.choose_options_gender_holder);
        cityText = findViewById(R.id.choose_options_selected_city_holder);
        genderText = findViewById(R.id.choose_options_selected_gender_holder);
        saveButton = findViewById(R.id.submit_search_options);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Search-filter keys differ from the registration keys, so Select_city shows the same
        // lists for a different purpose.
        cityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SearchOptionChoose.this , Select_city.class);
                i.putExtra("in_key","in_city_search");
                startActivity(i);
            }
        });

        genderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SearchOptionChoose.this , Select_city.class);
                i.putExtra("in_key","in_gender_search");
                startActivity(i);
            }
        });

        // Displays the stored filters directly; if a key has never been written, getString returns
        // its null default and the view is set to null.
        cityText.setText(chatPrefs.getString("chat_search_city",null));
        genderText.setText(chatPrefs.getString("chat_search_gender",null));

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only schedules the close, so the toast below is still created and shown
                // with this activity as context.
                SearchOptionChoose.this.finish();
                Toast.makeText(SearchOptionChoose.this , "برای دریافت آیتم های شهر جدید یک مرتبه بر روی ضربدر کلیک کنید." , Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeated from onCreate because the picker screen returns to this activity without a
        // result; the preferences are the only channel back.
        cityText.setText(chatPrefs.getString("chat_search_city",null));
        genderText.setText(chatPrefs.getString("chat_search_gender",null));
    }
}
