/*
 * Login screen that also acts as an entry gate. If a username is already saved in the
 * "UserProfile" preferences, it forwards straight to Splash and finishes; otherwise it waits for
 * credentials. A valid submit shows a non-cancelable spinner and posts the username and password
 * to the login endpoint, with LoginCallback handling the reply. The same submit then immediately
 * shuts down whichever online music player is held in the players' static fields. Links open
 * ForgotPassword, Register, or the app's WebView activity for help.
 */
package play.vmusic.app.Activity.LoginRegister;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import play.vmusic.app.Activity.Splash;
import play.vmusic.app.Activity.WebView;
import play.vmusic.app.MasterActivity;
import play.vmusic.app.Players.MusicPlayerOnline;
import play.vmusic.app.Players.ShuffleMusicPlayerOnline;
import play.vmusic.app.R;

import unnamed.HttpClient;
import unnamed.MaterialDialog;
import unnamed.UrlHttpRequest;
import unnamed.HttpRequest;
import unnamed.IntentUtils;
import unnamed.LoginCallback;
import unnamed.LocaleContextWrapper;

public class Login extends AppCompatActivity {

    public MaterialDialog progressDialog;
    public EditText usernameInput, passwordInput;
    public Button loginButton;
    public SharedPreferences userProfilePreferences;
    public SharedPreferences musicSaverPreferences;
    public SharedPreferences chatPreferences;
    public TextView registerLink, forgotPasswordLink, helpLink;
    public ImageView logoImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        chatPreferences = getApplicationContext().getSharedPreferences("chat", MODE_PRIVATE);
        musicSaverPreferences = getApplicationContext().getSharedPreferences("MusicSaver", MODE_PRIVATE);

        forgotPasswordLink = findViewById(R.id.forgotPassword);
        usernameInput = findViewById(R.id.loginUsername);
        RelativeLayout loginLayout = findViewById(R.id.loginBackground);
        passwordInput = findViewById(R.id.loginPassword);
        loginButton = findViewById(R.id.loginButton);
        registerLink = findViewById(R.id.openRegister);
        helpLink = findViewById(R.id.helpCenter);
        logoImage = findViewById(R.id.imageLogo);

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.logo_anim);
        logoImage.setAnimation(animation);

        // Passes the page address and title to the app's WebView activity as the "URL" and "NAME"
        // extras.
        helpLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Login.this, WebView.class);
                intent.putExtra("URL", "http://tunebox.example/help");
                intent.putExtra("NAME", "Tunebox Help Center");
                startActivity(intent);
            }
        });

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.setMessage("Loading...");
        builder.contentColor(getResources().getColor(R.color.white));
        builder.backgroundColor = getResources().getColor(R.color.colorPrimary);
        builder.progress(true, 0);
        // The spinner cannot be dismissed while the login request is outstanding, and nothing in
        // this class hides it again.
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        progressDialog = new MaterialDialog(builder);

        userProfilePreferences = getApplicationContext().getSharedPreferences("UserProfile", MODE_PRIVATE);

        // When no username is stored, getString returns null and equals throws a
        // NullPointerException, which the catch swallows, so the form stays up. An empty stored
        // string also keeps the form. A non-empty name starts Splash and calls finish, but
        // onCreate still runs to the end and attaches the listeners below.
        try {
            String userName = userProfilePreferences.getString("username", null);
            if (!userName.equals("")) {
                startActivity(new Intent(Login.this, Splash.class));
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        forgotPasswordLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Login.this, ForgotPassword.class);
                startActivity(intent);
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Username is checked before password, so a user who leaves both empty only sees
                // the username message.
                if (usernameInput.getText().toString().equals("")) {
                    Toast.makeText(Login.this, getResources().getString(R.string.fillUsernameField), Toast.LENGTH_LONG).show();
                } else if (passwordInput.getText().toString().equals("")) {
                    Toast.makeText(Login.this, getResources().getString(R.string.fillPasswordField), Toast.LENGTH_LONG).show();
                } else {
                    String usernameString = usernameInput.getText().toString();
                    String passwordString = passwordInput.getText().toString();
                    progressDialog.show();

                    StringBuilder urlBuilder = new StringBuilder();
                    String url = IntentUtils.appendPreference(chatPreferences, "chat_more", null, urlBuilder, "/music/login.php");
                    HttpRequest request = new UrlHttpRequest(url);
                    // Seven seconds, longer than the 5000 used by the other account requests.
                    request.timeout = 7000;
                    request.params = IntentUtils.requestParams("Username", usernameString, "Password", passwordString);
                    // The player shutdown below runs right after the request is sent, before any
                    // reply arrives, so music stops whether or not the login succeeds.
                    HttpClient.getInstance().execute(request, new LoginCallback(Login.this));
                    // stop whichever online player is currently running
                    try {
                        // Only the exact value "nShuffle" selects MusicPlayerOnline; any other
                        // non-null value targets ShuffleMusicPlayerOnline. A null model throws on
                        // equals and lands in the catch, as does a null static player or instance.
                        // Either way, the rest of that branch is skipped, including hiding the
                        // stop button.
                        String model = musicSaverPreferences.getString("MusicModel", null);
                        if (model.equals("nShuffle")) {
                            MusicPlayerOnline.player.stop();
                            // The static field is cleared after stop, so a later pass through this
                            // code throws on stop() and falls into the catch rather than stopping
                            // twice.
                            MusicPlayerOnline.player = null;
                            MasterActivity.stopButton.setVisibility(View.GONE);
                            MusicPlayerOnline.instance.finish();
                        } else {
                            ShuffleMusicPlayerOnline.mediaPlayer.stop();
                            ShuffleMusicPlayerOnline.mediaPlayer = null;
                            MasterActivity.stopButton.setVisibility(View.GONE);
                            ShuffleMusicPlayerOnline.instance.finish();
                        }
                    } catch (Exception e) {
                        // no player was active
                    }
                }
            }
        });

        registerLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Login.this, Register.class);
                startActivity(intent);
            }
        });

    }


    @Override
    public void attachBaseContext(Context newBase) {
        // The locale wrapper wraps the base context before super, so resources resolved by this
        // screen go through it.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

}
