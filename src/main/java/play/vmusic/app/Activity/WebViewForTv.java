/*
 * Plays the page named by the URL_Tv extra in a fullscreen WebView that keeps the display on.
 * onCreate first stops whichever online music player MusicModel selects. It then configures the
 * WebView for autoplaying media, script-opened windows, file access and a fixed desktop user agent
 * before loading the URL. The window flags and requestWindowFeature come before setContentView,
 * because a window feature must be requested before content is added.
 */
package play.vmusic.app.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import play.vmusic.app.MasterActivity;
import play.vmusic.app.Players.MusicPlayerOnline;
import play.vmusic.app.Players.ShuffleMusicPlayerOnline;
import play.vmusic.app.R;

import unnamed.LocaleContextWrapper;

public class WebViewForTv extends AppCompatActivity {

    public android.webkit.WebView mWebView;
    public SharedPreferences MusicSaver;
    public String url_Tv = "";

    /**
     * Back runs the default back handling and then finishes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window goes fullscreen, dismisses a non-secure keyguard and keeps the screen on
        // while this activity is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_web_view_for_tv);
        mWebView = (android.webkit.WebView) findViewById(R.id.webViewTv);
        MusicSaver = getApplicationContext().getSharedPreferences("MusicSaver", Context.MODE_PRIVATE);
        // This is the same stop logic as the Special card in UserPlayList, without the seekBar
        // call. A missing MusicModel or a null player field ends in the empty catch, and the page
        // still opens.
        try {
            if (MusicSaver.getString("MusicModel", null).equals("nShuffle")){
                MusicPlayerOnline.player.stop();
                MusicPlayerOnline.player = null;
                MasterActivity.stopButton.setVisibility(View.GONE);
                MusicPlayerOnline.instance.finish();
            } else{
                ShuffleMusicPlayerOnline.mediaPlayer.stop();
                ShuffleMusicPlayerOnline.mediaPlayer = null;
                MasterActivity.stopButton.setVisibility(View.GONE);
                ShuffleMusicPlayerOnline.instance.finish();
            }
        } catch (Exception e){
        }

        Toast.makeText(WebViewForTv.this, "Loading ...", Toast.LENGTH_LONG).show();

        url_Tv = getIntent().getExtras().getString("URL_Tv");

        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Media may start without a user gesture, which the play() script queued below relies on.
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        // Every request from this WebView sends this fixed desktop Firefox user-agent string
        // instead of the WebView default.
        mWebView.getSettings().setUserAgentString("Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.0.4) Gecko/20100101 Firefox/4.0");

        // Guarded as in WebView: the call runs on API 28 and above only, and any exception is
        // printed.
        if (Build.VERSION.SDK_INT >= 28){
            try {
                android.webkit.WebView.setDataDirectorySuffix("vimoo");
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }

        // These two javascript: URLs run play() and then pause() on the element with id video, and
        // they are queued before url_Tv is loaded.
        mWebView.loadUrl("javascript:(function() { document.getElementById('video').play(); })()");
        mWebView.loadUrl("javascript:(function() { document.getElementById('video').pause(); })()");

        //Load the URL
        mWebView.loadUrl(url_Tv);
    }
}
