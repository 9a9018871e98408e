/*
 * Parses the first ad from a JSON array response and fills the home fragment's header with its
 * title, text, an 85x85 bitmap drawn over a placeholder, and a button that hands the ad id, type
 * and action to ExternalLinkListener. A parse failure is printed and leaves the header as it was.
 */
package unnamed;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import play.vmusic.app.R;

public class AdsResponseListener implements ApiResponse.Listener {

	public final MusicHomeFragment fragment;
	public final MusicHomeFragment adsView; // the same fragment, under ExternalLinkListener's name
	
	@Override
	public void onResponse(final Object response) {
		final JSONArray array = (JSONArray)response;
		try {
			// Only index 0 is read; an empty array throws JSONException, which is caught below, so
			// nothing is shown.
			final JSONObject jsonObject = array.getJSONObject(0);
			final String adId = jsonObject.getString("ID");
			final String title = jsonObject.getString("AdsTitle");
			final String content = jsonObject.getString("AdsContent");
			final String imageUrl = jsonObject.getString("AdsImg");
			// getInt throws if AdsType is not numeric, which also skips the whole header update.
			final int adType = jsonObject.getInt("AdsType");
			final String buttonTitle = jsonObject.getString("AdsBtTitle");
			final String buttonAction = jsonObject.getString("AdsBtAction");
			// The header is shown only after every field parsed.
			fragment.headerLayout.setVisibility(View.VISIBLE);
			fragment.upgradeTitle.setText(title);
			fragment.upgradeSubtitle.setText(content);
			// Image errors are caught here, so the button text and listener below are still set.
			try {
				final ImageRequestBuilder builder = ImageLoader.with(fragment.getContext()).asBitmap();
				builder.load(imageUrl);
				builder.placeholder(R.drawable.placeholder_list).into(new AdImageTarget(this, 85, 85));
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
			fragment.upgradeButton.setText(buttonTitle);
			fragment.upgradeButton.setOnClickListener(new ExternalLinkListener(this, adId, adType, buttonAction));
		}
		catch (JSONException e) {
			e.printStackTrace();
		}

	}
	
	public AdsResponseListener(final MusicHomeFragment fragment) {
		this.fragment = fragment;
		this.adsView = fragment;
	}
}
