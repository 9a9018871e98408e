/*
 * Collects a username and a new password, checks that both are non-empty, then posts them to the
 * password-reset endpoint while a progress dialog spins. The back arrow just closes the screen.
 * ForgotPasswordCallback handles the reply and receives this activity and both strings. Nothing
 * here dismisses the dialog or navigates, so anything that happens after the response lives in
 * that callback.
 */
package play.vmusic.app.Activity.LoginRegister;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import play.vmusic.app.R;

import unnamed.HttpClient;
import unnamed.MaterialDialog;
import unnamed.ForgotPasswordCallback;
import unnamed.UrlHttpRequest;
import unnamed.HttpRequest;
import unnamed.IntentUtils;
import unnamed.LocaleContextWrapper;

public class ForgotPassword extends AppCompatActivity {

    public MaterialDialog progressDialog;
    public MaterialDialog backupDialog;
    public EditText usernameInput,passwordInput,secondaryInput;
    public Button submitButton,secondaryButton;
    public ImageView backImage;
    public TextView titleText;
    public SharedPreferences chatPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        // This is the same "chat" preference file the other account screens read. It is passed,
        // with the "chat_more" key, to the helper that builds the request URL.
        chatPreferences = getApplicationContext().getSharedPreferences("chat", MODE_PRIVATE);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.setMessage("Loading...");
        builder.contentColor(getResources().getColor(R.color.white));
        builder.backgroundColor = getResources().getColor(R.color.colorPrimary);
        builder.progress(true, 0);
        // Unlike Login and Register, this spinner can be dismissed with the back button or a tap
        // outside it. Nothing here cancels the request when that happens.
        builder.cancelable = true;
        builder.canceledOnTouchOutside = true;
        progressDialog = new MaterialDialog(builder);

        backImage=(ImageView)findViewById(R.id.BackRegister);
        titleText=(TextView)findViewById(R.id.SongNameSleepTimerMenu);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleText.setText(getResources().getString(R.string.forgotPassword));

        usernameInput=(EditText)findViewById(R.id.username);
        passwordInput=(EditText)findViewById(R.id. password);

        submitButton=(Button)findViewById(R.id.forgotPasswordButton);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order, so only the first empty field is reported. Input that is
                // only spaces counts as filled because nothing is trimmed.
                if(usernameInput.getText().toString().equals("")){
                    Toast.makeText(ForgotPassword.this,getResources().getString(R.string.fillUsernameField),Toast.LENGTH_LONG).show();
                }else if(passwordInput.getText().toString().equals("")){
                    Toast.makeText(ForgotPassword.this,getResources().getString(R.string.fillNewPasswordField),Toast.LENGTH_LONG).show();
                } else{
                    String usernameString=usernameInput.getText().toString();
                    String passwordString=passwordInput.getText().toString();
                    progressDialog.show();

                    StringBuilder urlBuilder = new StringBuilder();
                    String url = IntentUtils.appendPreference(chatPreferences, "chat_more", null, urlBuilder, "/music/forgot.php");
                    HttpRequest request = new UrlHttpRequest(url);
                    // This is 5000, the same as Register and the chat check; the login request
                    // uses 7000.
                    request.timeout = 5000;
                    // The new password is sent under the key "Forgot", not "Password". Register
                    // uses the same key for its security answer.
                    request.params = IntentUtils.requestParams("Username", usernameString, "Forgot", passwordString);
                    HttpClient.getInstance().execute(request, new ForgotPasswordCallback(ForgotPassword.this, usernameString, passwordString));
                }
            }
        });


    }


    @Override
    public void attachBaseContext(Context newBase) {
        // The wrapper is applied before super, so every resource lookup in this activity,
        // including the toast strings, goes through the wrapped context.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }
}
