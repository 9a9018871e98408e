/*
 * Submits a tweet from the activity's tweet dialog. Text shorter than 40 characters is rejected
 * with a toast. Otherwise the submit button is locked with a waiting label, and the text is posted
 * with the user's name, city, age and image from chatPrefs; InsertTweetCallback handles the reply.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import play.vmusic.app.Chat.Choose_Crash;
import play.vmusic.app.R;

public class TweetSubmitListener implements View.OnClickListener {

	public final Choose_Crash activity;

	public TweetSubmitListener(Choose_Crash activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		final String tweetContent = ((EditText) activity.tweetView.findViewById(
				R.id.tweet_dialog_edittext)).getText().toString();

		// length() counts UTF-16 characters: 39 characters are rejected and 40 are accepted.
		if (tweetContent.length() < 40) {
			Toast.makeText(activity, "توییت خیلی کوتاهه",
					Toast.LENGTH_SHORT).show();
			return;
		}

		Button submitButton = activity.tweetView.findViewById(
				R.id.tweet_btn_submit);
		// The button is locked before the request is sent, so repeated taps cannot post the same
		// tweet twice.
		submitButton.setClickable(false);
		submitButton.setText("لطفا منتظر باشید...");

		StringBuilder builder = new StringBuilder();
		String url = IntentUtils.appendPreference(Choose_Crash.chatPrefs, "chat_more", null, builder, "/Chat/include/InsertTweet.php");
		HttpRequest request = new UrlHttpRequest(url);
		request.timeout = 5000;
		RequestParams params = new RequestParams();
		params.put("Username", Choose_Crash.chatPrefs.getString("chat_user", null));
		params.put("Content", tweetContent);
		// QUI joins city and age with a comma, for example "city,25"; a missing preference is
		// written as the text "null".
		params.put("QUI", Choose_Crash.chatPrefs.getString("chat_city", null) + "," + Choose_Crash.chatPrefs.getString("chat_age", null));
		params.put("Image", Choose_Crash.chatPrefs.getString("chat_image", null));
		params.put("Token", "YOUR_API_TOKEN");
		request.params = params;
		HttpClient.getInstance().execute(request, new InsertTweetCallback(activity));
	}
}
