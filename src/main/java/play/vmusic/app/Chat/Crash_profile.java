/*
 * Shows a read-only profile built only from intent extras. onCreate reads the values, loads a
 * 190x190 avatar bitmap and fills the labels with fixed English prefixes, with "Iran" placed
 * before the city. The close button finishes the activity. The menu button opens the same options
 * dialog layout as the chat screen, with listeners that receive this activity. Setting the labels,
 * setting the menu listener and the VIP check all run in one try block, so a failure there
 * silently skips the steps after it.
 */
package play.vmusic.app.Chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import play.vmusic.app.R;
import unnamed.CrashProfileNegativeListener;
import unnamed.CrashProfilePositiveListener;
import unnamed.ImageRequestBuilder;
import unnamed.ImageLoader;
import unnamed.ImageTarget;
import unnamed.LocaleContextWrapper;
import unnamed.MaterialDialog;
import unnamed.Transition;

public class Crash_profile extends AppCompatActivity {
    public ImageView closeButton;
    public ImageView profileImage;
    public ImageView vipBadge;
    public TextView usernameText;
    public TextView locationText;
    public TextView bioText;
    public TextView cityText;
    public TextView genderText;
    public ImageView menuButton;
    public TextView ageText;
    public TextView relationshipText;
    public TextView vipText;
    /**
     * The "chat" preferences; each onCreate replaces this static value.
     */
    public static SharedPreferences prefs;
    public String profileImageUrl;
    public String username;
    public String city;
    public String bio;
    public String age;
    public String gender;
    public String locationCity;
    public String relationship;
    /**
     * Only the exact text "1" shows the VIP badge and label; any other value leaves them as the
     * layout defines them.
     */
    public String vipFlag;
    public MaterialDialog dialog;
    public Button positiveButton, negativeButton;


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleContextWrapper.wrap(base));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_profile);
        getApplicationContext().getSharedPreferences("UserProfile",Context.MODE_PRIVATE);
        getApplicationContext().getSharedPreferences("oneTime",Context.MODE_PRIVATE);
        prefs = getApplicationContext().getSharedPreferences("chat",Context.MODE_PRIVATE);
        closeButton = findViewById(R.id.iv_source);
        profileImage = findViewById(R.id.pro_imageView);
        vipBadge = findViewById(R.id.verfiy_seller_red_icon);
        menuButton = findViewById(R.id.chat_menu_button);
        usernameText = findViewById(R.id.pro_username);
        locationText = findViewById(R.id.pro_location);
        bioText = findViewById(R.id.pro_bio);
        cityText = findViewById(R.id.pro_city);
        genderText = findViewById(R.id.pro_gender);
        ageText = findViewById(R.id.pro_age);
        relationshipText = findViewById(R.id.pro_rel);
        vipText = findViewById(R.id.vip_t);
        // getExtras() is used without a check, so the activity needs an extras bundle; a missing
        // key yields a null string.
        username = getIntent().getExtras().getString("get_profile_username");
        profileImageUrl = getIntent().getExtras().getString("get_profile_image");
        city = getIntent().getExtras().getString("get_profile_city");
        // locationCity and city both read "get_profile_city", so the two city labels always show the
        // same value.
        locationCity = getIntent().getExtras().getString("get_profile_city");
        bio = getIntent().getExtras().getString("get_profile_bio");
        city = getIntent().getExtras().getString("get_profile_city");
        gender = getIntent().getExtras().getString("get_profile_gender");
        age = getIntent().getExtras().getString("get_profile_age");
        relationship = getIntent().getExtras().getString("get_profile_rel");
        vipFlag = getIntent().getExtras().getString("get_profile_vip");
        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        ImageRequestBuilder imageRequest = ImageLoader.with(this).asBitmap();
        imageRequest.load(profileImageUrl);
        // Requests a 190x190 bitmap; onResourceReady casts the result because the builder was set
        // asBitmap.
        imageRequest.placeholder(R.drawable.placeholder_avatar).into(new ImageTarget(190, 190) {

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public void onResourceReady(Object resource, Transition transition) {
                Bitmap bitmap = (Bitmap) resource;
                profileImage.setImageBitmap(bitmap);
            }
        });
        // Exceptions here are swallowed without a log. A null vipFlag throws at equals, leaving
        // the badge hidden, and a failure before the menu listener also leaves that button without
        // a listener.
        try {


            usernameText.setText(username);
            // String concatenation shows a missing city as "Iran,null".
            locationText.setText("Iran" + "," + locationCity);
            bioText.setText(bio);
            cityText.setText("City : " + "Iran" + "," + city);
            genderText.setText("Gender : " + gender);
            // A missing extra shows as, for example, "Age : null".
            ageText.setText("Age : " + age);
            relationshipText.setText("RelationShip : " + (relationship));
            menuButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(Crash_profile.this);
                    builder.customView(R.layout.chat_options_dialog, false);
                    // A new dialog is built on every tap; its buttons are stored in fields of this
                    // activity, which both listeners receive.
                    dialog = builder.show();
                    positiveButton = (Button) dialog.findViewById(R.id.options_positive_button);
                    negativeButton = (Button) dialog.findViewById(R.id.options_negative_button);
                    negativeButton.setOnClickListener(new CrashProfileNegativeListener(Crash_profile.this));
                    positiveButton.setOnClickListener(new CrashProfilePositiveListener(Crash_profile.this));
                }

            });
            if (vipFlag.equals("1"))
            {
                vipBadge.setVisibility(View.VISIBLE);
                vipText.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
        }
    }
}
