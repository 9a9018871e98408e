/*
 * Listener for the news reply that copies the parsed object's Title and Text into NewsActivity's
 * two text views.
 */
package unnamed;

import org.json.JSONObject;

import play.vmusic.app.Dialogs.NewsActivity;

/**
 * news.php reply, a JSON object {Title, Text}, shown in the dialog's two text views. A missing key
 * is printed and leaves the views as they are.
 */
public class NewsResponseListener implements ApiResponse.Listener {
    public final NewsActivity dialog;

    public NewsResponseListener(NewsActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Object response) {
        try {
            // The cast assumes the reply was parsed as a JSONObject; anything else throws
            // ClassCastException, which the catch also swallows.
            JSONObject news = (JSONObject) response;
            // Title is set before Text is read, so a reply with Title but no Text updates only the
            // title.
            dialog.newsTitle.setText(news.getString("Title"));
            dialog.newsText.setText(news.getString("Text"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
