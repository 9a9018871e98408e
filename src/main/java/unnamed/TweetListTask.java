/*
 * Parses a JSON array of entries into string maps appended to Choose_Crash.tweets and sizes
 * tweetSlots to the list. It then posts an adapter refresh to the UI thread and hides the loading
 * indicator.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import play.vmusic.app.Chat.Choose_Crash;

public class TweetListTask implements Runnable {

	public final Choose_Crash.LoadCallback owner;
	public final String json;
	
	@Override
	public void run() {
		try {
			// Entries are appended as they are parsed, so an error partway through keeps the
			// earlier ones, and the refresh and hide below still run.
			JSONArray respArray = new JSONArray(json);
			for (int i = 0; i < respArray.length(); i++) {
				JSONObject jsonObject = respArray.getJSONObject(i);
				HashMap<String, Object>  map = new HashMap<>();
				// getString throws for a missing key, so an entry lacking any of these ten fields
				// stops the loop there.
				map.put("ID", jsonObject.getString("ID"));
				map.put("Username", jsonObject.getString("Username"));
				map.put("Content", jsonObject.getString("Content"));
				map.put("T_Like", jsonObject.getString("T_Like"));
				map.put("QUI", jsonObject.getString("QUI"));
				map.put("Image", jsonObject.getString("Image"));
				map.put("Tags", jsonObject.getString("Tags"));
				map.put("Date", jsonObject.getString("Date"));
				map.put("Category", jsonObject.getString("Category"));
				map.put("More", jsonObject.getString("More"));
				
				Choose_Crash.tweets.add(map);
				// A new array is made on each pass; after 3 entries its length is 3.
				Choose_Crash.tweetSlots = new String[Choose_Crash.tweets.size()];
			} 
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		// notifyDataSetChanged must run on the UI thread, so it is posted there.
		owner.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Choose_Crash.tweetAdapter.notifyDataSetChanged();
			}
		});

		owner.activity.loading.hide();
	}
	
	public TweetListTask(final Choose_Crash.LoadCallback owner, final String json) {
		this.owner = owner; this.json = json;
	}
}
