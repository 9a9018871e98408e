/*
 * Shows a web page inside the app. The NAME extra becomes the header title, and the URL extra is
 * loaded after JavaScript and automatic image loading are turned on. A plain WebViewClient keeps
 * navigation inside this WebView, and the back icon finishes the screen. The launching intent must
 * carry extras, because getExtras() is used directly.
 */
package play.vmusic.app.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.wang.avi.AVLoadingIndicatorView;

import play.vmusic.app.R;

import unnamed.LocaleContextWrapper;

public class WebView extends AppCompatActivity {

    public TextView WebViewText;
    public ImageView BackButton;
    public String title = "";
    public android.webkit.WebView mWebView;
    public String url = "";

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        AVLoadingIndicatorView avi = (AVLoadingIndicatorView) findViewById(R.id.avi);

        mWebView = (android.webkit.WebView) findViewById(R.id.webView);

        WebViewText = (TextView) findViewById(R.id.WebViewText);
        BackButton = (ImageView) findViewById(R.id.back);
        BackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebView.this.finish();
            }
        });

        title = getIntent().getExtras().getString("NAME");
        WebViewText.setText(title);

        // The toast appears as soon as the screen opens, not when loading finishes. Nothing here
        // tracks page progress.
        Toast.makeText(WebView.this, "Loading ...", Toast.LENGTH_LONG).show();

        url = getIntent().getExtras().getString("URL");

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);

        // Force links and redirects to open in the WebView instead of in a browser
        mWebView.setWebViewClient(new WebViewClient());

        // setDataDirectorySuffix exists only from API 28. Any exception it throws is printed and
        // the page still loads.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                android.webkit.WebView.setDataDirectorySuffix("vimoo");
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }

        //Load the URL
        mWebView.loadUrl(url);

    }
}
