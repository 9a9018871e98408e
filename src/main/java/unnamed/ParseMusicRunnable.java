/*
 * Turns a JSON array of tracks into string maps and appends them to MusicHomeFragment's static
 * featuredData. It then asks the featured adapter to refresh on the UI thread, hides the
 * fragment's loading indicator and queues a request for the ads list. A parse failure only prints
 * its stack trace, and the refresh and ads request still run.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParseMusicRunnable implements Runnable {
    public final String json;
    public final MusicHomeFragment.Loader owner;

    public ParseMusicRunnable(MusicHomeFragment.Loader loader, String json) {
        this.owner = loader;
        this.json = json;
    }


    @Override
    public void run() {
        try {
            // A malformed array or a missing key throws into the catch, and entries added before
            // the failure stay in the list.
            JSONArray jsonArray = new JSONArray(this.json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                // getString throws when a key is absent, so each object must carry all seventeen
                // keys.
                hashMap.put("ID", jsonObject.getString("ID"));
                hashMap.put("Name", jsonObject.getString("Name"));
                hashMap.put("Artist", jsonObject.getString("Artist"));
                hashMap.put("Model", jsonObject.getString("Model"));
                hashMap.put("Link", jsonObject.getString("Link"));
                hashMap.put("Img", jsonObject.getString("Img"));
                hashMap.put("View", jsonObject.getString("View"));
                hashMap.put("NamesAlbum", jsonObject.getString("NamesAlbum"));
                hashMap.put("Likes", jsonObject.getString("Likes"));
                hashMap.put("Liked", jsonObject.getString("Liked"));
                hashMap.put("Faves", jsonObject.getString("Faves"));
                hashMap.put("Faved", jsonObject.getString("Faved"));
                hashMap.put("Date", jsonObject.getString("Date"));
                hashMap.put("Category", jsonObject.getString("Category"));
                hashMap.put("MusicType", jsonObject.getString("MusicType"));
                hashMap.put("MusicText", jsonObject.getString("MusicText"));
                hashMap.put("Best", jsonObject.getString("Best"));
                // Entries are appended, so running this twice adds the same tracks twice.
                MusicHomeFragment.featuredData.add(hashMap);
                // The array is reallocated on each pass: starting from an empty list with three
                // tracks, it ends with length 3 and all slots null.
                MusicHomeFragment.featuredKeys = new String[MusicHomeFragment.featuredData.size()];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter change is posted to the activity's UI thread rather than run here.
        owner.fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MusicHomeFragment.featuredAdapter.notifyDataSetChanged();
            }
        });

        owner.fragment.loadingIndicator.hide();
        MusicHomeFragment fragment = owner.fragment;
        StringBuilder builder = new StringBuilder();
        String url = IntentUtils.appendPreference(fragment.chatPrefs, "chat_more", null, builder, "/music/VimooAds.php");
        // Replies go to AdsResponseListener and failures to ErrorToastListener, both bound to the
        // same fragment.
        ApiRequest request = new JsonArrayRequest(0, url, null, new AdsResponseListener(fragment), new ErrorToastListener(fragment));
        request.retryPolicy = new TimeoutRetryPolicy(30000, 1, 1.0F);
        Preconditions.requestQueue(fragment.getActivity()).add(request);
        request.shouldCache = false;
    }
}
