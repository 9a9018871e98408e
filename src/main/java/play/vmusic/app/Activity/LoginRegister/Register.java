/*
 * Registration form that validates four fields in a fixed order. It then posts the username,
 * password, security answer and a random invite code to the registration endpoint, and
 * RegisterAccountCallback handles the reply. The invite code is built once in onCreate, so every
 * submit from the same screen instance sends the same code. The back arrow starts Login explicitly
 * and finishes this screen, rather than just returning to the previous one.
 */
package play.vmusic.app.Activity.LoginRegister;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

import play.vmusic.app.R;

import unnamed.HttpClient;
import unnamed.MaterialDialog;
import unnamed.UrlHttpRequest;
import unnamed.HttpRequest;
import unnamed.IntentUtils;
import unnamed.LocaleContextWrapper;
import unnamed.RegisterAccountCallback;
import unnamed.RequestParams;

public class Register extends AppCompatActivity {

    public MaterialDialog progressDialog;
    public EditText usernameInput,passwordInput,confirmPasswordInput,securityAnswerInput;
    public Button registerButton;
    public ImageView backImage;
    public TextView titleText;
    public SharedPreferences chatPreferences;
    public String inviteCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        chatPreferences = getApplicationContext().getSharedPreferences("chat", MODE_PRIVATE);

        securityAnswerInput=(EditText)findViewById(R.id.securityAnswerInput);
        usernameInput=(EditText)findViewById(R.id.registerUsername);
        passwordInput=(EditText)findViewById(R.id.registerPassword);
        confirmPasswordInput=(EditText)findViewById(R.id.registerConfirmPassword);

        registerButton=(Button)findViewById(R.id.registerButton);
        backImage=(ImageView)findViewById(R.id.BackRegister);
        titleText=(TextView)findViewById(R.id.SongNameSleepTimerMenu);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is started as a new activity before this one finishes, so the user lands
                // on the login form even if they arrived some other way.
                Intent intent=new Intent(Register.this, Login.class);
                startActivity(intent);
                finish();
            }
        });
        titleText.setText(getResources().getString(R.string.register));

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.setMessage("Loading...");
        builder.contentColor(getResources().getColor(R.color.white));
        builder.backgroundColor = getResources().getColor(R.color.colorPrimary);
        builder.progress(true, 0);
        // The spinner cannot be dismissed by the user, and nothing in this class dismisses it
        // after the request is sent.
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        progressDialog = new MaterialDialog(builder);

        // nextInt(bound) returns 0 to bound-1, so each max is exclusive. Adding the minimum gives
        // 1530..100529 for the first number and 1300..6849 for the second.
        int firstMin = 1530,
                firstMax = 100530,
                secondMin = 1300,
                secondMax = 6850;
        // Example: draws of 0 and 5549 produce the fixed prefix followed by "1530vm6849". Each
        // number comes from its own new Random instance.
        inviteCode = "tunebox9" + (new Random().nextInt(firstMax - firstMin) + firstMin) + "vm" + (new Random().nextInt(secondMax - secondMin) + secondMin);

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: empty username first, then either password field empty, then a
                // mismatch, then an empty security answer. Only the first failure is shown, and
                // the password comparison is exact, with no trimming.
                if (usernameInput.getText().toString().equals("")) {
                    Toast.makeText(Register.this, getResources().getString(R.string.fillUsernameField), Toast.LENGTH_LONG).show();
                } else if (passwordInput.getText().toString().equals("") || confirmPasswordInput.getText().toString().equals("")) {
                    Toast.makeText(Register.this, getResources().getString(R.string.fillPasswordField), Toast.LENGTH_LONG).show();
                } else if (!passwordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
                    Toast.makeText(Register.this, getResources().getString(R.string.passwordMatch), Toast.LENGTH_LONG).show();
                } else if (securityAnswerInput.getText().toString().equals("")) {
                    Toast.makeText(Register.this, getResources().getString(R.string.securityAnswerReg), Toast.LENGTH_LONG).show();
                } else {



                            String usernameString = usernameInput.getText().toString();
                            String passwordString = passwordInput.getText().toString();
                            String securityAnswerString = securityAnswerInput.getText().toString();
                            progressDialog.show();

                            StringBuilder urlBuilder = new StringBuilder();
                            String url = IntentUtils.appendPreference(chatPreferences, "chat_more", null, urlBuilder, "/music/registerfa.php");
                            HttpRequest request = new UrlHttpRequest(url);
                            request.timeout = 5000;
                            // The helper supplies two params and put adds two more, so the request
                            // carries Username, Password, Forgot (the security answer) and
                            // InviteCode.
                            RequestParams params = IntentUtils.requestParams("Username", usernameString, "Password", passwordString);
                            params.put("Forgot", securityAnswerString);
                            params.put("InviteCode", inviteCode);
                            request.params = params;
                            HttpClient.getInstance().execute(request, new RegisterAccountCallback(Register.this));


                }
            }
        });

    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped before super, so string lookups for the toasts above go
        // through the locale wrapper.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }
}
