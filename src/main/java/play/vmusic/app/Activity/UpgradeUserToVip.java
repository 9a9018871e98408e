/*
 * Runs a VIP upgrade screen. On creation it posts the stored username to the MakeUserVIP endpoint,
 * stops whichever online music player the MusicModel preference names, and shows the transaction
 * reference passed in the intent. The button posts the username again to the upgrade_user_ac2
 * endpoint behind a progress dialog, with replies going to UpgradeVipCallback and
 * VipUpgradeCallback. Back presses only show an error toast, so the screen stays open.
 */
package play.vmusic.app.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import play.vmusic.app.MasterActivity;
import play.vmusic.app.R;
import play.vmusic.app.Players.MusicPlayerOnline;
import play.vmusic.app.Players.ShuffleMusicPlayerOnline;

import unnamed.HttpClient;
import unnamed.HttpRequest;
import unnamed.IntentUtils;
import unnamed.LocaleContextWrapper;
import unnamed.MaterialDialog;
import unnamed.UpgradeVipCallback;
import unnamed.UrlHttpRequest;
import unnamed.VipUpgradeCallback;

public class UpgradeUserToVip extends AppCompatActivity {
    public MaterialDialog progressDialog;
    public SharedPreferences userPrefs, musicPrefs, chatPrefs, oneTimePrefs;
    public String username;
    public Button upgradeButton;
    public TextView refText;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_user);
        refText = findViewById(R.id.txtRefNum);
        upgradeButton=findViewById(R.id.btnUpdateName);
        userPrefs = getApplicationContext().getSharedPreferences("UserProfile", Context.MODE_PRIVATE);
        musicPrefs = getApplicationContext().getSharedPreferences("MusicSaver", MODE_PRIVATE);
        chatPrefs = getApplicationContext().getSharedPreferences("chat", MODE_PRIVATE);
        oneTimePrefs = getApplicationContext().getSharedPreferences("oneTime", MODE_PRIVATE);
         // Null when no username is stored, in which case the first request below sends a null
         // Username.
         username = userPrefs.getString("username", null);
        StringBuilder requestUrl = new StringBuilder();
        String url = IntentUtils.appendPreference(chatPrefs, "chat_more", null, requestUrl, "/Chat/include/MakeUserVIP.php");


        HttpRequest request = new UrlHttpRequest(url);
        request.timeout = 4000;
        request.params = IntentUtils.requestParams("Username", username);
        // This request goes out as soon as the screen is created, before any button press.
        HttpClient.getInstance().execute(request, new UpgradeVipCallback(this));




        try {
            upgradeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The username is read again at click time, so a value stored after onCreate
                    // is the one sent.
                    username = userPrefs.getString("username", null);
                    final String Username = username;
                    // progressDialog is built further down in onCreate; clicks can only arrive
                    // after onCreate returns, so it is set by then.
                    progressDialog.show();
                    StringBuilder requestUrl = new StringBuilder();
                    String url = IntentUtils.appendPreference(chatPrefs, "chat_more", null, requestUrl, "/music/upgrade_user_ac2.php");


                    HttpRequest request = new UrlHttpRequest(url);
                    request.timeout = 4000;
                    request.params = IntentUtils.requestParams("Username", Username);
                    HttpClient.getInstance().execute(request, new VipUpgradeCallback(UpgradeUserToVip.this));
                }
            });
        } catch (Exception err) {
            err.printStackTrace();
        }

        MaterialDialog.Builder progressDialogBuilder = new MaterialDialog.Builder(UpgradeUserToVip.this);
        progressDialogBuilder.setMessage("Loading...");
        progressDialogBuilder.contentColor(getResources().getColor(R.color.player_violet_blue));
        progressDialogBuilder.backgroundColor = getResources().getColor(R.color.player_blue);
        progressDialogBuilder.progress(true, 0);
        // Cancelable and closed by a touch outside, so the dialog can be dismissed while a request
        // is still pending.
        progressDialogBuilder.cancelable = true;
        progressDialogBuilder.canceledOnTouchOutside = true;
        progressDialog = new MaterialDialog(progressDialogBuilder);
        try {
            String musicModel = musicPrefs.getString("MusicModel", null);
            // "nShuffle" selects the regular player and any other value the shuffle player. A
            // missing MusicModel or a player that is not running throws into the catch, so the
            // remaining stop steps are skipped.
            if (musicModel.equals("nShuffle")) {
                MusicPlayerOnline.player.stop();
                MusicPlayerOnline.seekBar.cancelLongPress();
                MasterActivity.stopButton.setVisibility(View.GONE);
                MusicPlayerOnline.instance.finish();

            } else {
                ShuffleMusicPlayerOnline.mediaPlayer.stop();
                ShuffleMusicPlayerOnline.seekBar.cancelLongPress();
                MasterActivity.stopButton.setVisibility(View.GONE);
                ShuffleMusicPlayerOnline.instance.finish();
            }
        } catch (Exception ignore) {
            // stopping the player is best effort
        }

        try {
            // The reference falls back to a fixed default when the extra is absent. If the intent
            // carries no extras at all, the call throws and the label keeps its layout text.
            String ref = getIntent().getExtras().getString("ref", "63528491394");
            StringBuilder sb8 = new StringBuilder();
            sb8.append("شماره تراکنش  : ");
            sb8.append(ref);
            refText.setText(sb8.toString());
        } catch (Exception err) {
            err.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        Toast.makeText(this, getResources().getString(R.string.upgrade_error), Toast.LENGTH_LONG).show();
    }


}
