/*
 * Routes the user to a destination given in the "WDO" intent extra, written as "kind,value", after
 * showing a loading indicator. onCreate makes the window fullscreen, keeps the screen on and shows
 * the indicator. It then posts a 2200 delayed task that splits the extra and starts the matching
 * target. Targets include store pages, a social profile, a web URL, another installed app or
 * in-app screens. The activity finishes itself in onPause, so it closes as soon as the destination
 * covers it.
 */
package play.vmusic.app.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.wang.avi.AVLoadingIndicatorView;

import play.vmusic.app.Chat.AccessToChatSection;
import play.vmusic.app.GoToVip;
import play.vmusic.app.R;

/**
 * Short-lived screen that only forwards the user elsewhere.
 */
public class TakeUserTo extends AppCompatActivity {

    /**
     * Raw "kind,value" string from the WDO extra, read once in onCreate.
     */
    public String target = "";
    public AVLoadingIndicatorView loadingIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Called before setContentView, which the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.gotodestination);

        //INIT
        //========
        loadingIndicator = (AVLoadingIndicatorView) findViewById(R.id.avloadingIndicatorView);
        //========

        //Show
        //======
        loadingIndicator.show();
        //======

        Intent intent = getIntent();
        Bundle mBundle = intent.getExtras();

        // Callers must start this activity with extras containing WDO, because the bundle and the
        // string are used without checks.
        target = mBundle.getString("WDO");
        // After a delay, send user to the destination received in the intent
        //===============
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // For example, "web,x,y" splits into three parts, and only "x" is used as the
                // value. Kinds that match no branch do nothing. Every branch that reads
                // destination[1] needs the value part.
                String[] destination = target.split(",");
                Intent intent;
                if (destination[0].equals("googlePlay")) {
                    boolean isApplicationInstalled = false;

                    // Tries the http store page first. If no app handles it, the catch swaps in
                    // the market-scheme intent, which is then started below without the extra
                    // flags.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + destination[1]));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                            | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                            | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(intent);
                        // This is true only when the first startActivity succeeded. It tells the
                        // code below whether to launch the fallback intent.
                        isApplicationInstalled = true;
                    } catch (ActivityNotFoundException anfe) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + destination[1]));
                    }
                    if (!isApplicationInstalled)
                        startActivity(intent);

                } else if (destination[0].equals("bazaar")) {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("bazaar://details?id=" + destination[1]));
                    // Restricting the intent to this package means only that store app can open
                    // the link.
                    intent.setPackage("com.farsitel.bazaar");
                    startActivity(intent);

                } else if (destination[0].equals("instagram")) {
                    boolean isApplicationInstalled = false;
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/" + destination[1]));
                    // Pinned to the app's package so the profile opens in the app itself. If the
                    // app is missing, the catch falls back to the plain web profile.
                    intent.setPackage("com.instagram.android");

                    try {
                        startActivity(intent);
                        isApplicationInstalled = true;
                    } catch (ActivityNotFoundException anfe) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + destination[1]));
                    }
                    if (!isApplicationInstalled)
                        startActivity(intent);


                } else if (destination[0].equals("web")) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(destination[1]));
                    startActivity(intent);

                } else if (destination[0].equals("chat")) {
                    intent = new Intent(TakeUserTo.this, AccessToChatSection.class);
                    startActivity(intent);

                } else if (destination[0].equals("vip")) {
                    intent = new Intent(TakeUserTo.this, GoToVip.class);
                    startActivity(intent);

                } else if (destination[0].equals("support")) {
                    intent = new Intent(TakeUserTo.this, Support.class);
                    startActivity(intent);

                } else if (destination[0].equals("tv")) {
                    intent = new Intent(TakeUserTo.this, TvActivity.class);
                    startActivity(intent);

                } else if (destination[0].equals("invite")) {
                    intent = new Intent(TakeUserTo.this, InviteActivity.class);
                    startActivity(intent);

                } else if (destination[0].equals("about")) {
                    intent = new Intent(TakeUserTo.this, About.class);
                    startActivity(intent);

                } else if (destination[0].equals("openApp")) {
                    try {
                        PackageManager pm = getApplication().getPackageManager();

                        boolean appInstalled;
                        try {
                            // This throws NameNotFoundException when the package is absent, which
                            // is how appInstalled becomes false.
                            pm.getPackageInfo(destination[1], 0);
                            appInstalled = true;
                        } catch (PackageManager.NameNotFoundException e) {
                            appInstalled = false;
                        }

                        String isInstalled = Boolean.toString(appInstalled);


                        // The string comparison gives the same result as testing appInstalled
                        // directly.
                        if (isInstalled.equals("true")) {

                            try {
                                // Any failure while getting or starting the launch intent is
                                // caught and reported with the appNotInstalled resource.
                                Intent i = getApplication().getPackageManager().getLaunchIntentForPackage(destination[1]);
                                startActivity(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(getApplication(), getResources().getString(R.string.appNotInstalled), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // The not-installed branch shows a hard-coded message instead of the
                            // resource used above.
                            Toast.makeText(TakeUserTo.this, "نرم افزار مورد نظر نصب نیست", Toast.LENGTH_LONG).show();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 2200);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Finishing on pause removes this loading screen once the destination appears, so Back
        // does not return to it.
        finish();
    }


}
