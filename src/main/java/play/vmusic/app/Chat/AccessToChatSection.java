/*
 * Entry point to the chat feature that requires an app account first. Both the register and login
 * buttons check for a "UserProfile" username and, if one exists, post it to the same user-check
 * endpoint. They differ only in whether ChatSectionCallback or ChatAccessCallback handles the
 * reply. Each click creates its own non-cancelable ProgressDialog and passes it to that callback.
 * Side actions send a support email through an app chooser and open the shared ForgotPassword
 * screen.
 */
package play.vmusic.app.Chat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import play.vmusic.app.Activity.LoginRegister.ForgotPassword;
import play.vmusic.app.R;

import unnamed.ActivityHelper;
import unnamed.HttpClient;
import unnamed.ChatSectionCallback;
import unnamed.ChatAccessCallback;
import unnamed.UrlHttpRequest;
import unnamed.HttpRequest;
import unnamed.IntentUtils;
import unnamed.LocaleContextWrapper;

public class AccessToChatSection extends AppCompatActivity {

    public SharedPreferences chatPreferences;
    public SharedPreferences userProfilePreferences;

    @Override
    public void attachBaseContext(Context newBase) {
        // The locale wrapper is installed before super, so everything this screen inflates or
        // looks up uses the wrapped context.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_chat);

        ActivityHelper.apply(this);

        userProfilePreferences = getApplicationContext().getSharedPreferences("UserProfile", Context.MODE_PRIVATE);
        getApplicationContext().getSharedPreferences("oneTime", Context.MODE_PRIVATE);
        chatPreferences = getApplicationContext().getSharedPreferences("chat", Context.MODE_PRIVATE);

        ImageView forgotPassword = (ImageView) findViewById(R.id.ForgotChatPassword);
        Button supportButton = (Button) findViewById(R.id.contactSupport);
        supportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "" default means a missing chat_user and an empty one both fall back to the
                // fixed guest label.
                String senderName = chatPreferences.getString("chat_user","");
                if(senderName.equals("")){
                    senderName="کاربر مهمان";
                }
                // ACTION_SENDTO with a mailto Uri restricts the chooser to apps that handle email.
                // The subject and body are fixed text, with the sender name inserted into the
                // body.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto","support@tunebox.example", null));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, "support@tunebox.example");
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "درخواست پشتیبانی سرویس دوستیابی تیونباکس");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "با سلام بنده  "+senderName+"هستماز سمت اپلیکیشن سرویس دوستیابی تیونباکس درخواست پشتیبانی دارم.");
                startActivity(Intent.createChooser(emailIntent, "Send email..."));


            }
        });
        // Reuses the account password-reset screen rather than a chat-specific one.
        forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccessToChatSection.this, ForgotPassword.class);
                startActivity(intent);
            }
        });

        Button registerButton = (Button) findViewById(R.id.chatRegisterButton);
        Button loginButton = (Button) findViewById(R.id.chatLoginButton);

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "" default keeps this check free of nulls. The second read, with a null
                // default, runs only after the name is known to be non-empty.
                if (!userProfilePreferences.getString("username", "").equals("")) {
                    String userName = userProfilePreferences.getString("username", null);
                    StringBuilder urlBuilder = new StringBuilder();
                    String url = IntentUtils.appendPreference(chatPreferences, "chat_more", null, urlBuilder, "/Chat/include/checkUser.php");
                    HttpRequest request = new UrlHttpRequest(url);
                    request.timeout = 5000;
                    request.params = IntentUtils.requestParams("Username", userName);
                    // A new dialog is created for each click and kept in a local variable, so
                    // after the handler returns, the callback holds the only reference that can
                    // dismiss it.
                    final ProgressDialog progressDialog = new ProgressDialog(AccessToChatSection.this);
                    progressDialog.setMessage("Loading...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    HttpClient.getInstance().execute(request, new ChatSectionCallback(AccessToChatSection.this, progressDialog));
                } else {
                    Toast.makeText(AccessToChatSection.this, "ابتدا از بخش Profile در تیونباکس ثبت نام انجام دهید و بعد برای تکمیل حساب خود به این بخش برگردید.", Toast.LENGTH_LONG).show();
                }

            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This sends exactly the same request as the register button; only the callback
                // class differs. Any difference in what happens after the check therefore lives in
                // that class.
                if (!userProfilePreferences.getString("username", "").equals("")) {
                    String userName = userProfilePreferences.getString("username", null);
                    StringBuilder urlBuilder = new StringBuilder();
                    String url = IntentUtils.appendPreference(chatPreferences, "chat_more", null, urlBuilder, "/Chat/include/checkUser.php");
                    HttpRequest request = new UrlHttpRequest(url);
                    request.timeout = 5000;
                    request.params = IntentUtils.requestParams("Username", userName);
                    final ProgressDialog progressDialog = new ProgressDialog(AccessToChatSection.this);
                    progressDialog.setMessage("Loading...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    HttpClient.getInstance().execute(request, new ChatAccessCallback(AccessToChatSection.this, progressDialog));
                } else {
                    Toast.makeText(AccessToChatSection.this, "ابتدا از بخش Profile در تیونباکس ثبت نام انجام دهید و بعد برای تکمیل حساب خود به این بخش برگردید.",Toast.LENGTH_LONG).show();
                }

            }
        });


    }
}
