/*
 * Collects a chat profile (age, city, relationship, gender, bio and picture URL) and sends it
 * either as a new registration or as a profile edit, depending on the "register_or_upgrade" extra.
 * Picker rows open Select_city with an "in_..." key, and the picked values are read back from the
 * shared "chat" preferences in onCreate, onResume and on submit. The submit handler validates the
 * fields in a fixed order and then calls registerToServer or updateProfile. Both build a request,
 * show a non-cancelable progress dialog and pass it to their callback together with this activity.
 */
package play.vmusic.app.Chat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.getkeepsafe.taptargetview.TapTargetView;

import play.vmusic.app.R;
import unnamed.HttpClient;
import unnamed.HttpRequest;
import unnamed.ImageLoader;
import unnamed.ImageTarget;
import unnamed.IntentUtils;
import unnamed.LocaleContextWrapper;
import unnamed.RegisterCallback;
import unnamed.RequestParams;
import com.getkeepsafe.taptargetview.TapTarget;
import unnamed.Transition;
import unnamed.TutorialTargetListener;
import unnamed.EditProfileCallback;
import unnamed.UrlHttpRequest;

public class Register extends AppCompatActivity {
    /**
     * Form values. city, relationship, gender and imageUrl mirror the chat preferences, while age
     * and bio come from the text inputs; registerMode below picks which server call submit makes.
     */
    public String bio , age , city , imageUrl , gender , relationship , username , password , deviceId , vipStatus;
    /**
     * Static and reassigned on every onCreate, so every instance reads the most recently opened
     * preference objects.
     */
    public static SharedPreferences userPrefs, chatPrefs;
    public EditText bioInput, ageInput;
    public TextView usernameText, cityText, genderText, relText;
    public ImageView profileImage, backButton, nextButton;
    public Button submitButton;
    public LinearLayout cityLayout, genderLayout, relLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);

        // Empty means no picture chosen yet; submit refuses to continue while imageUrl stays
        // empty.
        imageUrl = "";
        userPrefs = getApplicationContext().getSharedPreferences("UserProfile", MODE_PRIVATE);
        getApplicationContext().getSharedPreferences("oneTime", MODE_PRIVATE);
        chatPrefs = getApplicationContext().getSharedPreferences("chat",MODE_PRIVATE);
        // Login credentials come from the UserProfile preferences; the username is only shown
        // here, and both are read again on submit.
        username = userPrefs.getString("username", null);
        password = userPrefs.getString("password", null);
        backButton = findViewById(R.id.back_btn_registr);
        nextButton = findViewById(R.id.next_btn_registr);
        profileImage = findViewById(R.id.profile_image_register);
        usernameText = findViewById(R.id.username_register);
        bioInput = findViewById(R.id.bio_register);
        relText = findViewById(R.id.relation_register);
        genderText = findViewById(R.id.gender_register);
        cityText = findViewById(R.id.city_register);
        ageInput = findViewById(R.id.age_register);
        cityLayout = findViewById(R.id.register_city_container);
        genderLayout = findViewById(R.id.register_gender_container);
        relLayout = findViewById(R.id.register_relation_container);
        submitButton = findViewById(R.id.submit_register);
        usernameText.setText(username);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Register.this , SendToServer.class));
            }
        });

        // Select_city is opened with a different in_key for each picker row, and the key decides
        // which title and option list it shows.
        cityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Register.this , Select_city.class);
                i.putExtra("in_key","in_city");
                startActivity(i);
            }
        });

        genderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Register.this , Select_city.class);
                i.putExtra("in_key","in_gender");
                startActivity(i);
            }
        });

        relLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Register.this , Select_city.class);
                i.putExtra("in_key","in_rel");
                startActivity(i);
            }
        });

        // Every prefill below calls equals on the stored value, so the "chat" preferences must
        // already hold these keys. An empty string means "not chosen" and leaves the view
        // untouched.
        if (!chatPrefs.getString("chat_image", null).equals("")){
            imageUrl = chatPrefs.getString("chat_image", null);
            // The picture is loaded asynchronously as a 170×170 bitmap and shown in profileImage
            // only once it is ready; the placeholder stands in until then.
            ImageLoader.with(this)
                    .asBitmap()
                    .load(imageUrl)
                    .placeholder(R.color.tap_text_color)
                    .into(new ImageTarget(170, 170) {
                        @Override
                        public void onResourceReady(Object resource, Transition transition) {
                            Bitmap bitmap = (Bitmap) resource;

                            profileImage.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        }
        if (!chatPrefs.getString("chat_city", null).equals("")){
            city = chatPrefs.getString("chat_city", null);
            cityText.setText(city);
        }
        if (!chatPrefs.getString("chat_rel", null).equals("")){
            relationship = chatPrefs.getString("chat_rel", null);
            relText.setText(relationship);
        }
        if (!chatPrefs.getString("chat_gender", null).equals("")){
            gender = chatPrefs.getString("chat_gender", null);
            genderText.setText(gender);
        }
        // Age and bio are prefilled only here, not in onResume, so text the user types survives a
        // return from a picker screen.
        if (!chatPrefs.getString("chat_age", null).equals("")){
            age = chatPrefs.getString("chat_age", null);
            ageInput.setText(age);
        }

        if (!chatPrefs.getString("chat_bio", null).equals("")){
            bio = chatPrefs.getString("chat_bio", null);
            bioInput.setText(bio);
        }

        // Any value other than "register" makes submit go down the profile-edit path.
        registerMode = getIntent().getExtras().getString("register_or_upgrade");

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                age = ageInput.getText().toString();
                // City, relationship and gender are taken from the preferences rather than from
                // the text views, so whatever the picker screens stored is what gets sent.
                city = chatPrefs.getString("chat_city", null);
                relationship = chatPrefs.getString("chat_rel", null);
                gender = chatPrefs.getString("chat_gender", null);
                bio = bioInput.getText().toString();
                username = userPrefs.getString("username", null);
                password = userPrefs.getString("password", null);
                // The device's ANDROID_ID is sent as "DI" on registration only.
                deviceId = String.valueOf(Settings.Secure.getString(getApplicationContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID));
                vipStatus = userPrefs.getString("vip" , null);
                // Checks run in this order and only the first failure is reported: empty age,
                // city, relationship, gender, bio, missing picture, age range, bio length.
                if (age.equals("")){
                    ageInput.setError("نمی تواند خالی باشد");
                }
                else if (city.equals("")){
                    cityText.setError("نمی تواند خالی باشد");
                }
                else if (relationship.equals("")){
                    relText.setError("نمی تواند خالی باشد");
                }
                else if (gender.equals("")){
                    genderText.setError("نمی تواند خالی باشد");
                }
                else if (bio.equals("")){
                    bioInput.setError("نمی تواند خالی باشد");
                }
                else if (imageUrl.equals("")){
                    Toast.makeText(Register.this , "یک عکس پروفایل برای خود انتخاب کنید." , Toast.LENGTH_LONG).show();
                }
                else if (age.length() > 2 || Integer.valueOf(age) < 17){
                    Toast.makeText(Register.this , "سن را به درستی وارد کنید" , Toast.LENGTH_LONG).show();
                    ageInput.setError("سن را به درستی وارد کنید");
                }
                else if (bio.length() < 30){
                    bioInput.setError("کمی بیشتر درباره خود بنویسید");
                }
                else {
                    if (registerMode.equals("register")){
                        Register.this.registerToServer(username , password , age , city , imageUrl , bio , relationship , gender , vipStatus , deviceId);
                    }else {
                        Register.this.updateProfile(username , age , city , imageUrl , bio , relationship , gender);
                    }
                }
            }
        });

        // A boolean flag in the "FirstRun12" preferences makes the tutorial below appear only on
        // the first visit; it is set to false right after the tutorial is shown.
        SharedPreferences firstRunPrefs = getApplicationContext().getSharedPreferences("FirstRun12", MODE_PRIVATE);
        SharedPreferences.Editor editor = firstRunPrefs.edit();
        boolean isFirstRun = firstRunPrefs.getBoolean("FIRSTRUN12", true);

        if (isFirstRun) {
            Typeface rshabFont = Typeface.createFromAsset(getAssets(), "fonts/Rshab.ttf");
            // The highlight targets the next button, not the picture itself.
            TapTarget tapTarget = TapTarget.forView(findViewById(R.id.next_btn_registr), "انتخاب عکس", "میتونی یک عکس خوب انتخاب کنی تا شانس پیام دادن بهت بیشتر بشه یا با گزینه باشه برای بعد میتونی این مرحله رو رد کنی !");
            tapTarget.outerCircleColor(R.color.google_blue);
            tapTarget.outerCircleAlpha(0.95f);
            tapTarget.targetCircleColor(R.color.colorButtonHoverLight);
            tapTarget.titleTextSize(18);
            tapTarget.titleTextColor(R.color.tap_dim_color);
            tapTarget.descriptionTextSize(14);
            tapTarget.descriptionTextColor(R.color.tap_text_color);
            // These later calls replace the title and description colours set a few lines earlier,
            // so both texts use tap_text_color.
            tapTarget.titleTextColor(R.color.tap_text_color);
            tapTarget.descriptionTextColor(R.color.tap_text_color);
            tapTarget.textTypeface(rshabFont);
            tapTarget.dimColor(R.color.tap_dim_color);
            tapTarget.drawShadow(true);
            tapTarget.cancelable(true);
            tapTarget.tintTarget(true);
            tapTarget.transparentTarget(true);
            tapTarget.targetRadius(75);
            TapTargetView.showFor(this, tapTarget, new TutorialTargetListener(this));
            editor.putBoolean("FIRSTRUN12", false);
            // commit writes the flag synchronously, so it is already saved before onCreate
            // returns.
            editor.commit();
        }
    }

    /**
     * Set from the intent extra in onCreate; it must not be null when submit passes validation,
     * since equals is called on it.
     */
    public String registerMode;

    @Override
    public void attachBaseContext(Context newBase){
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    /**
     * Sends the full profile plus credentials, VIP status and device id to the RegisterUser
     * script. Parameters are added by name, so their order does not matter.
     */
    void registerToServer(final String username, final String password, final String age, final String city, final String imageUrl, final String bio, final String rel, final String gender, final String vipStatus , final String deviceId){
        StringBuilder serverBuilder = new StringBuilder();
        // The endpoint is built by IntentUtils.appendPreference from the "chat_more" preference
        // and the script path, using an empty StringBuilder.
        final String registerUrl = IntentUtils.appendPreference(
                chatPrefs,
                "chat_more",
                null,
                serverBuilder,
                "/Chat/include/RegisterUser.php");
        final HttpRequest request = new UrlHttpRequest(registerUrl);
        request.timeout = 5000;
        // The first two parameters are created together; the rest are added one at a time.
        final RequestParams params = IntentUtils.requestParams("Username",username ,"Password",password );
        params.put("Age" , age);
        params.put("City" , city);
        params.put("Image" , imageUrl);
        params.put("Bio" , bio);
        params.put("Rel" , rel);
        params.put("Gender" , gender);
        // "Bl" is always sent as "0" on registration.
        params.put("Bl" , "0");
        params.put("VIP" , vipStatus);
        params.put("DI",deviceId);

        request.params = params;

        // The dialog cannot be dismissed by the user, so it stays up until RegisterCallback, which
        // receives it, deals with it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        HttpClient.getInstance().execute(request , new RegisterCallback(this , progressDialog));
    }

    /**
     * Unlike registration, this sends no password, VIP status or device id. It identifies the user
     * only by username plus the "Token" parameter.
     */
    void updateProfile(final String username, final String age, final String city, final String imageUrl, final String bio, final String rel, final String gender){
        StringBuilder serverBuilder = new StringBuilder();
        final String updateProfileUrl = IntentUtils.appendPreference(
                chatPrefs,
                "chat_more",
                null,
                serverBuilder,
                "/Chat/include/EditProfile.php");
        final HttpRequest request = new UrlHttpRequest(updateProfileUrl);
        request.timeout = 5000;
        // The request starts with Username and Age, then adds the same profile fields as
        // registration.
        final RequestParams params = IntentUtils.requestParams("Username",username ,"Age",age );
        params.put("City" , city);
        params.put("Image" , imageUrl);
        params.put("Bio" , bio);
        params.put("Rel" , rel);
        params.put("Gender" , gender);
        params.put("Token", "YOUR_API_TOKEN");

        request.params = params;

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // EditProfileCallback receives both this activity and the dialog, just as RegisterCallback
        // does for registration.
        HttpClient.getInstance().execute(request , new EditProfileCallback(this , progressDialog));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!chatPrefs.getString("chat_image", null).equals("")){
            imageUrl = chatPrefs.getString("chat_image", null);
            ImageLoader.with(this)
                    .asBitmap()
                    .load(imageUrl)
                    .placeholder(R.color.tap_text_color)
                    .into(new ImageTarget(170, 170) {
                        @Override
                        public void onResourceReady(Object resource, Transition transition) {
                            Bitmap bitmap = (Bitmap) resource;

                            profileImage.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        }
        if (!chatPrefs.getString("chat_city", null).equals("")){
            city = chatPrefs.getString("chat_city", null);
            cityText.setText(city);
        }
        if (!chatPrefs.getString("chat_rel", null).equals("")){
            relationship = chatPrefs.getString("chat_rel", null);
            relText.setText(relationship);
        }
        if (!chatPrefs.getString("chat_gender", null).equals("")){
            gender = chatPrefs.getString("chat_gender", null);
            genderText.setText(gender);
        }

    }
}
