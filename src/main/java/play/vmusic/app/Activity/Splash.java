/*
 * Shows a splash screen that fades in the logo, prepares the app's shared preference files, and
 * then either contacts the server or opens a no-connection screen. onCreate first opens three
 * preference stores into static fields. It seeds them with empty defaults on the first run, using
 * two separate flag files to track this. It then checks mobile and Wi-Fi state. When a network is
 * connected, it may play a sound and then calls requestToken after a delay. requestLogin reads the
 * static chatPrefs, so onCreate must have assigned that field before any call to it.
 */
package play.vmusic.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import play.vmusic.app.R;

import unnamed.HttpClient;
import unnamed.HttpRequest;
import unnamed.IntentUtils;
import unnamed.LocaleContextWrapper;
import unnamed.SplashResponseCallback;
import unnamed.SplashRestartListener;
import unnamed.TokenResponseCallback;
import unnamed.UrlHttpRequest;

/**
 * Launch screen whose static request methods take the activity instance, so the response callbacks
 * can act on it.
 */
public class Splash extends AppCompatActivity {

    //ui
    public ImageView logoView;
    /**
     * Title view whose text is set from resources and which restarts the splash flow through
     * SplashRestartListener when tapped.
     */
    public TextView titleView;

    //animation
    public int animationDuration = 2000;

    //sound
    public MediaPlayer splashSound;

    //sp
    public static SharedPreferences userProfilePrefs;
    /**
     * Static so that the static request methods and other classes can reach these stores. They
     * stay null until some Splash instance has run onCreate.
     */
    public static SharedPreferences oneTimePrefs;
    public static SharedPreferences chatPrefs;

    @Override
    public void attachBaseContext(Context context) {
        // Runs before onCreate, so every resource lookup in this activity, including the title
        // string, goes through the context from LocaleContextWrapper.
        super.attachBaseContext(LocaleContextWrapper.wrap(context));
    }

    /**
     * Builds a request with a 5000 timeout and a single Token parameter, then passes it to the
     * shared HttpClient. The reply is handled by a TokenResponseCallback bound to the caller, not
     * here.
     */
    public static void requestToken(Splash callerActivity) {
        HttpRequest httpRequest = new UrlHttpRequest(("http://app-server.example/God_gate/do_the_order_new_vm.php"));
        httpRequest.timeout = 5000;
        httpRequest.params = IntentUtils.requestParams("Token", "YOUR_API_TOKEN");

        HttpClient.getInstance().execute(httpRequest, new TokenResponseCallback(callerActivity));
    }

    public static void requestLogin(Splash callerActivity, String username, String password) {
        StringBuilder builder = new StringBuilder();
        // The request URL is built from the stored chat_more value plus the control_user path.
        // That value is seeded as an empty string on the first run, and chatPrefs must already be
        // assigned by onCreate.
        String url = IntentUtils.appendPreference(chatPrefs, "chat_more", null, builder, "/music/control_user.php");

        HttpRequest httpRequest = new UrlHttpRequest(url);
        httpRequest.timeout = 5000;
        httpRequest.params = IntentUtils.requestParams("Username", username, "Password", password);

        // Same timeout and client as requestToken, but a SplashResponseCallback handles the reply,
        // with the username and password as the only parameters.
        HttpClient.getInstance().execute(httpRequest, new SplashResponseCallback(callerActivity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        //IDs
        logoView = (ImageView) findViewById(R.id.imageViewSplashLogo);
        titleView = (TextView) findViewById(R.id.textViewTitle);

        //Set the title ( Or Logo ) with animation
        titleView.setText(getResources().getString(R.string.splash_title));
        titleView.setOnClickListener(new SplashRestartListener(this));

        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(animationDuration);
        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(fadeIn);
        // AnimationSet(false) lets each child keep its own interpolator, so fadeIn decelerates
        // over animationDuration (2000). setAnimation starts it when the logo is next drawn, which
        // is as the layout first appears.
        logoView.setAnimation(animation);

        // اینجا یهSharedPreference  به نام UserProfile
        //اگه وجود نداشته باشه ساخته میشه
        //و ما میتونیم با این دسترسی به  وی آی پی کاربر و اطلاعاتش دسترسی داشته باشیم
        //==========================
        userProfilePrefs = getApplicationContext().getSharedPreferences("UserProfile", MODE_PRIVATE);


        // These stores are opened on every launch, not only the first, so the static fields are
        // non-null whenever onCreate has run.
        oneTimePrefs = getApplicationContext().getSharedPreferences("oneTime", MODE_PRIVATE);

        chatPrefs = getApplicationContext().getSharedPreferences("chat", MODE_PRIVATE);

        //Check if the app is started for the first time
        SharedPreferences settings = getSharedPreferences("FirstRun", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        // The default of true means a fresh install, which has no FIRSTRUN key, takes the seeding
        // branch once. The key is then written as false.
        Boolean firstrun = settings.getBoolean("FIRSTRUN", true);
        if (firstrun) {
            //اینجا که اولین بار اجرای نرم افزار هست فراخوانی میشه
            //و مقداردهی اولیه برای SharedPreference مارو انجام میده
            //===================================================
            userProfilePrefs = getApplicationContext().getSharedPreferences("UserProfile", MODE_PRIVATE);
            // Writes every profile key as an empty string, so later reads find the keys present
            // instead of falling back to their own defaults.
            SharedPreferences.Editor editor2 = userProfilePrefs.edit();
            editor2.putString("id", ""); // Storing string
            editor2.putString("username", ""); // Storing string
            editor2.putString("password", "");
            editor2.putString("vip", "");
            editor2.putString("HOV", "");
            editor2.putString("Key2", "");
            editor2.putString("Key3", "");
            editor2.putString("Key4", "");
            editor2.putString("Key5", "");
            editor2.putString("Key6", "");
            editor2.putString("Key7", "");
            editor2.putString("Key8", "");
            editor2.putString("Key9", "");
            editor2.putString("Key10", "");
            // commit writes synchronously, so the profile defaults are on disk before the
            // first-run flag is flipped just below.
            editor2.commit();


            editor.putBoolean("FIRSTRUN", false);
            editor.commit();

            //اینجا مقادیر مورد استفاده برای once
            //مثل قوانین یا گرفتن وی ای پی رایگان فراخوانی شده
            //==============================================
            SharedPreferences.Editor editor3 = oneTimePrefs.edit();
            editor3.putString("getVIP", ""); // Storing string
            editor3.putString("getInviteCode", "");
            editor3.putString("getRequest", "");
            editor3.putString("PKey1", "");
            editor3.putString("PKey2", "");
            editor3.putString("PKey3", "");
            editor3.putString("PKey4", "");
            editor3.commit();
        }

        // Tracked in its own flag file. The chat defaults are therefore seeded whenever
        // FIRSTRUN_chat is absent, even when FirstRun already reads false.
        SharedPreferences chatFirstRunPrefs = getSharedPreferences("FirstRun_chat", MODE_PRIVATE);
        SharedPreferences.Editor chatFirstRunEditor = chatFirstRunPrefs.edit();

        Boolean chatFirstRun = chatFirstRunPrefs.getBoolean("FIRSTRUN_chat", true);
        if (chatFirstRun) {
            //اینجا که اولین بار اجرای نرم افزار هست فراخوانی میشه
            //و مقداردهی اولیه برای SharedPreference مارو انجام میده
            //===================================================
            chatPrefs = getApplicationContext().getSharedPreferences("chat", MODE_PRIVATE);
            SharedPreferences.Editor editorChat = chatPrefs.edit();
            editorChat.putString("chat_user", ""); // Storing string
            editorChat.putString("chat_pass", ""); // Storing string
            editorChat.putString("chat_coin", ""); // Storing string
            editorChat.putString("chat_age", ""); // Storing string
            editorChat.putString("chat_city", ""); // Storing string
            editorChat.putString("chat_image", ""); // Storing string
            editorChat.putString("chat_bio", ""); // Storing string
            editorChat.putString("chat_rel", ""); // Storing string
            editorChat.putString("chat_gender", ""); // Storing string
            editorChat.putString("chat_bl", ""); // Storing string
            editorChat.putString("chat_vip", ""); // Storing string
            editorChat.putString("chat_di", ""); // Storing string
            editorChat.putString("chat_phone", ""); // Storing string
            editorChat.putString("chat_more", ""); // Storing string
            editorChat.putString("chat_more2", ""); // Storing string
            // Only the three search filters get non-empty defaults. Every other chat key starts as
            // an empty string.
            editorChat.putString("chat_search_gender", "Girl"); // Storing string
            editorChat.putString("chat_search_city", "Tehran"); // Storing string
            editorChat.putString("chat_search_age", "22"); // Storing string
            editorChat.commit();

            chatFirstRunEditor.putBoolean("FIRSTRUN_chat", false);
            chatFirstRunEditor.commit();

        }


        // ما در ادامه میبینیم که کاربر به اینترنت وصل هست یا خیر
        //===========================================================
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Each type is looked up separately, and being connected on either one is enough to
        // proceed.
        NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A device may lack one of the network types, so its info can be null
        if ((mobileNetwork != null && mobileNetwork.getState() == NetworkInfo.State.CONNECTED)
                || (wifiNetwork != null && wifiNetwork.getState() == NetworkInfo.State.CONNECTED)) {

            //If user enabled sound in settings, this will be executed
            //===========================================================
            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("splash_sound", true)) {
                // The sound plays only when the splash_sound setting is on, and it defaults to on
                // when the setting was never saved.
                splashSound = MediaPlayer.create(this, R.raw.splash_start);
                splashSound.start();
                // Releases the player once playback ends. The splashSound field still refers to it
                // after that.
                splashSound.setOnCompletionListener(player -> player.release());
            }

            //After a short delay, contact the server
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The 2500 delay outlasts the 2000 fade, so the logo is fully shown before
                        // the token request. The catch covers only exceptions thrown while
                        // building or dispatching the request.
                        requestToken(Splash.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 2500);
        } else {
            // No connection
            Intent intent = new Intent(Splash.this, NoInternetConnection.class);
            startActivity(intent);
            // finish removes the splash from the back stack, so Back from the no-connection screen
            // does not return here.
            finish();
        }
    }

}
