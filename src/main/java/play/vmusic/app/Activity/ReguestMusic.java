/*
 * Lets the user send a free-text song request, limited by a remaining-request count stored as the
 * string getRequest in the oneTime preferences. onCreate sets the app locale from the default
 * preference language, shows the count, builds a non-cancelable loading dialog, and wires the
 * submit button. Submitting posts User and Text to request_music2.php under the chat_more base
 * address and passes the reply to RequestMusicCallback. When the count is empty or not above zero,
 * the button is made unclickable and restyled.
 */
package play.vmusic.app.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
import unnamed.UrlHttpRequest;
import unnamed.HttpRequest;
import unnamed.IntentUtils;
import unnamed.LocaleContextWrapper;
import unnamed.LocaleHelper;
import unnamed.RequestMusicCallback;

public class ReguestMusic extends AppCompatActivity {
    public TextView titleView;
    public ImageView backButton;
    public EditText requestInput;
    public TextView requestCountView;
    public Button submitButton;
    public SharedPreferences chatPrefs;
    public SharedPreferences userPrefs;
    public SharedPreferences oneTimePrefs;
    public MaterialDialog loadingDialog;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_music);
        userPrefs = getApplicationContext().getSharedPreferences("UserProfile", MODE_PRIVATE);
        oneTimePrefs = getApplicationContext().getSharedPreferences("oneTime", MODE_PRIVATE);
        chatPrefs = getApplicationContext().getSharedPreferences("chat", MODE_PRIVATE);
        requestInput = findViewById(R.id.requestInput);
        submitButton = findViewById(R.id.submitButton);
        ImageView requestIcon = findViewById(R.id.requestIcon);
        requestCountView = findViewById(R.id.requestCount);
        backButton = (ImageView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.title);

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        titleView.setText(getResources().getString(R.string.request));

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // true selects the "fr" locale, and false passes an empty code to LocaleHelper.
        if (sharedPref.getBoolean("language", false)) {
            LocaleHelper.setLocale(getApplicationContext(), "fr");

        } else {
            LocaleHelper.setLocale(getApplicationContext(), "");
        }

        // An empty count is shown as 0. Otherwise the stored number is placed between the fixed
        // prefix and suffix, e.g. "3" gives a sentence saying 3 requests remain.
        if (oneTimePrefs.getString("getRequest", null).equals("")) {
            requestCountView.setText("شما اکنون 0 درخواست دارید. ");
        } else {
            requestCountView.setText(IntentUtils.appendPreference(oneTimePrefs, "getRequest", null, IntentUtils.newBuilder("شما اکنون "), " درخواست دارید. "));
        }

        MaterialDialog.Builder progressDialogBuilder = new MaterialDialog.Builder(this);
        progressDialogBuilder.setMessage("Loading...");
        progressDialogBuilder.contentColor(getResources().getColor(R.color.colorPrimaryLight));
        progressDialogBuilder.backgroundColor = getResources().getColor(R.color.colorPrimary);
        progressDialogBuilder.progress(true, 0);
        // Neither back nor an outside touch can dismiss the dialog while the request runs.
        // RequestMusicCallback receives the activity and can reach the dialog through it.
        progressDialogBuilder.cancelable = false;
        progressDialogBuilder.canceledOnTouchOutside = false;
        loadingDialog = new MaterialDialog(progressDialogBuilder);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty field is refused, so text made of spaces is still sent.
                if (requestInput.getText().toString().equals("")) {
                    Toast.makeText(ReguestMusic.this, getResources().getString(R.string.enterText), Toast.LENGTH_LONG).show();
                } else {
                    String username = userPrefs.getString("username", null);
                    String text = requestInput.getText().toString();
                    loadingDialog.show();
                    HttpRequest request = new UrlHttpRequest(chatPrefs.getString("chat_more", null) + "/music/request_music2.php");
                    // The request gives up after 5000 ms.
                    request.timeout = 5000;
                    request.params = IntentUtils.requestParams("User", username, "Text", text);
                    HttpClient.getInstance().execute(request, new RequestMusicCallback(ReguestMusic.this));
                }
            }
        });

        // This runs after setOnClickListener, which marks a view clickable, so the order keeps the
        // button disabled. For example, "0" or "-1" disables it, while "2" leaves it active.
        if (oneTimePrefs.getString("getRequest", null).equals("") || Integer.valueOf(oneTimePrefs.getString("getRequest", null)) <= 0) {
            submitButton.setClickable(false);
            submitButton.setBackground(getResources().getDrawable(R.drawable.custom_button7));
            submitButton.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }


}
