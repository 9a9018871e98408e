/*
 * Shows the user's stored credit balance and lets them share an invite message, enter an invite
 * code, or spend credit on a VIP upgrade. onCreate builds a loading dialog, binds the views, and
 * reads the saved invite code from the oneTime preferences and the balance from the MyMoney
 * preferences. It then wires four buttons. Sharing reports a share count to the server through
 * countShare and then opens the system share chooser. The promo button opens the code dialog built
 * by showDialog, whose OK button is handled by InviteCodeSubmitListener. The MyMoney string is the
 * only balance store: it is read for display and for the VIP check, and set to 0 when credit is
 * spent.
 */
package play.vmusic.app.Activity;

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

import play.vmusic.app.R;
import unnamed.HttpClient;
import unnamed.MaterialDialog;
import unnamed.UrlHttpRequest;
import unnamed.RequestParams;
import unnamed.HttpRequest;
import unnamed.IntentUtils;
import unnamed.LocaleContextWrapper;
import unnamed.ShareCountCallback;
import unnamed.InviteCodeSubmitListener;

public class InviteActivity extends AppCompatActivity {
    public Button promoButton;
    public Button vipButton;
    /**
     * Only used as the value written back after a VIP purchase, so it is 0 whenever it is stored
     * or shown.
     */
    public int money = 0;
    public SharedPreferences myMoneyPrefs;
    public TextView moneyView;
    /**
     * Set by showDialog. codeInput and okButton are looked up inside this dialog, so they stay
     * null until the promo button has been pressed once.
     */
    public MaterialDialog dialog;
    public SharedPreferences sharedPrefs;
    public int count;
    public TextView messageView;
    public String inviteCode;
    public ImageView backButton;
    /**
     * Built in onCreate as a spinner that the user can dismiss with back or by touching outside
     * it.
     */
    public MaterialDialog loadingDialog;
    public EditText codeInput;
    public Button okButton;
    public Button shareButton;


    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped by LocaleContextWrapper before the superclass receives it,
        // so this activity's resources come from the wrapped context.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        MaterialDialog.Builder progressDialogBuilder = new MaterialDialog.Builder(this);
        progressDialogBuilder.setMessage("Loading...");
        progressDialogBuilder.contentColor(getResources().getColor(R.color.colorPrimaryLight));
        progressDialogBuilder.backgroundColor = getResources().getColor(R.color.colorPrimary);
        progressDialogBuilder.progress(true, 0);
        progressDialogBuilder.cancelable = true;
        progressDialogBuilder.canceledOnTouchOutside = true;
        loadingDialog = new MaterialDialog(progressDialogBuilder);
        messageView = (TextView) findViewById(R.id.message);
        backButton = (ImageView) findViewById(R.id.backIcon);
        promoButton = (Button) findViewById(R.id.promoButton);
        vipButton = (Button) findViewById(R.id.vipButton);
        moneyView = (TextView) findViewById(R.id.moneyView);
        shareButton = (Button) findViewById(R.id.shareButton);
        messageView.setText(null);
        // Empty when no invite code has been stored, in which case the shared text ends with its
        // label and nothing after it.
        inviteCode = getSharedPreferences("oneTime", MODE_PRIVATE).getString("getInviteCode", "");
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count request is sent before the chooser opens, and its result is not
                // awaited; this button always reports id 1.
                countShare(InviteActivity.this, 1);
                Toast.makeText(getApplicationContext(),"چند لحظه صبر کنید ...", Toast.LENGTH_SHORT).show();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The fixed message is built by IntentUtils.newBuilder and the invite code is
                // appended to it, so the code is always the last thing in the shared text.
                sendIntent.putExtra(Intent.EXTRA_TEXT, IntentUtils.newBuilder("با این لینک تو ویمو موزیک ثبت نام کن و 4500 تومان اعتبار هدیه بگیر.    با ویمو موزیک جدیدترین موزیک های روز رو گوش بده             با اعتباری که میگیری میتونی حساب VIP رایگان به مدت 33 روز رو فعال کنی\n" +
                        "لینک دانلود اپلیکیشن :   \n" + "  http://cdn.app-server.example/app/app.apk \n" + "کد دعوت من : \n" + "MyInviteCode:\n") + inviteCode);
                startActivity(Intent.createChooser(sendIntent, "اشتراک گذاری با :"));
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        promoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(InviteActivity.this);
            }
        });
        myMoneyPrefs = getApplicationContext().getSharedPreferences("MyMoney", MODE_PRIVATE);
        // A missing or empty balance is shown as 0. Otherwise IntentUtils.appendPreference builds
        // the stored string followed by the currency suffix.
        if (myMoneyPrefs.getString("MyMoney", "").equals("")) {
            moneyView.setText("0 تومان");
        } else {
            moneyView.setText(IntentUtils.appendPreference(myMoneyPrefs, "MyMoney", "", new StringBuilder(), " تومان "));
        }
        vipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The stored string must parse to at least 9000. For example, "9000" opens the
                    // upgrade screen, while "8500" shows the not-enough-credit toast.
                    if (Integer.parseInt(myMoneyPrefs.getString("MyMoney", "")) >= 9000) {
                        Intent i = new Intent(InviteActivity.this, UpgradeUserToVip.class);
                        startActivity(i);
                        // The balance is cleared right after the upgrade screen is launched, both
                        // in the view and in MyMoney.
                        money = 0;
                        moneyView.setText(money + " تومان ");
                        SharedPreferences.Editor editor = myMoneyPrefs.edit();
                        editor.putString("MyMoney", String.valueOf(money));
                        editor.apply();
                    } else {
                        Toast.makeText(InviteActivity.this, "اعتبار حساب شما کافی نمی باشد ... ", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(InviteActivity.this, "اعتبار حساب شما کافی نمی باشد ... ", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Posts the given id as the ID parameter with a 3000 ms timeout. The reply goes to
     * ShareCountCallback, which holds the activity.
     */
    public static void countShare(InviteActivity activity, int id) {
        HttpRequest request = new UrlHttpRequest("http://app-server.example/music/countShare.php");
        request.timeout = 3000;
        RequestParams params = new RequestParams();
        params.put("ID", String.valueOf(id));
        request.params = params;
        HttpClient.getInstance().execute(request, new ShareCountCallback(activity));
    }

    /**
     * Each call inflates the invite-code layout in a new dialog and stores the dialog, its input
     * field and its OK button on the activity, where InviteCodeSubmitListener can reach them.
     */
    public static void showDialog(InviteActivity activity) {
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
        dialogBuilder.customView(R.layout.activity_message, false);
        activity.dialog = dialogBuilder.show();
        activity.codeInput = (EditText) activity.dialog.findViewById(R.id.codeInput);
        activity.okButton = (Button) activity.dialog.findViewById(R.id.okButton);
        activity.okButton.setOnClickListener(new InviteCodeSubmitListener(activity));
    }
}
