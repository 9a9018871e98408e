/*
 * Shows a dialog with no title bar holding a news title, news text and a close button, and asks
 * for the news as JSON when it is created. The request gets listeners built around this dialog,
 * and newsTitle and newsText are public, so those listeners can reach the views.
 */
package play.vmusic.app.Dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import play.vmusic.app.R;

import unnamed.ApiRequest;
import unnamed.JsonObjectRequest;
import unnamed.NewsResponseListener;
import unnamed.NewsErrorListener;
import unnamed.Preconditions;
import unnamed.TimeoutRetryPolicy;

public class NewsActivity extends Dialog implements View.OnClickListener {

    public TextView newsTitle, newsText;
    public Button closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this has to
        // come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.news_activity);
        newsTitle = (TextView) findViewById(R.id.newsTitle);
        newsText = (TextView) findViewById(R.id.newsText);
        closeButton = (Button) findViewById(R.id.closeButton);
        closeButton.setOnClickListener(this);

        // Load the news
        ApiRequest newsJson = new JsonObjectRequest(
                0,
                "http://news-host.example/feed/news.php",
                null,
                new NewsResponseListener(this),
                new NewsErrorListener(this));
        // Increase the request timeout
        int socketTimeout = 30000;
        TimeoutRetryPolicy policy = new TimeoutRetryPolicy(socketTimeout, 1, 1.0f);
        // The policy is set before the request is added to the queue, so it covers the first
        // attempt.
        newsJson.retryPolicy = policy;
        Preconditions.requestQueue(getContext()).add(newsJson);
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void onClick(View v) {
        // Only the close button is handled here; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.closeButton:
                // Any exception from dismiss is printed instead of being thrown from the click
                // handler.
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * The constructor only stores the context; views and the request are set up in onCreate.
     */
    public NewsActivity(Context context) {
        super(context);
    }
}
