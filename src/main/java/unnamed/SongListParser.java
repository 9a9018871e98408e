/*
 * Parses a JSON array of song records and applies each one to the online player. It sets the
 * player's URL, cover, title, artist and description, and updates the shared title and artist
 * views. It then loads the cover into two image views, starts preparing the track and re-enables
 * the previous and next buttons. Each record overwrites the player state, so with several records
 * the last one wins. The loading indicator is hidden after the loop whether or not parsing
 * succeeded.
 */
package unnamed;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import play.vmusic.app.Players.ShuffleMusicPlayerOnline;
import play.vmusic.app.Players.ShuffleMusicPlayerOnline.OnlineSongLoader;
import play.vmusic.app.R;

public class SongListParser implements Runnable {

    public final OnlineSongLoader loader;
    public final String json;

    public SongListParser(OnlineSongLoader loader, String json) {
        this.loader = loader;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                HashMap<String, String> dataMap = new HashMap<String, String>();

                dataMap.put("ID", jsonObject.getString("ID"));
                dataMap.put("Name", jsonObject.getString("Name"));
                dataMap.put("Artist", jsonObject.getString("Artist"));
                dataMap.put("Model", jsonObject.getString("Model"));
                dataMap.put("Link", jsonObject.getString("Link"));
                dataMap.put("Img", jsonObject.getString("Img"));
                dataMap.put("View", jsonObject.getString("View"));
                dataMap.put("NamesAlbum", jsonObject.getString("NamesAlbum"));
                dataMap.put("Date", jsonObject.getString("Date"));
                dataMap.put("Category", jsonObject.getString("Category"));
                dataMap.put("MusicType", jsonObject.getString("MusicType"));
                dataMap.put("MusicText", jsonObject.getString("MusicText"));
                dataMap.put("Best", jsonObject.getString("Best"));

                // "Link" holds comma-separated URLs; the first one is played
                String urls = jsonObject.getString("Link");
                String[] surls = urls.split(",");
                // split always returns at least one element, so surls[0] exists even without a
                // comma. For example, "a,b" plays "a", and an empty Link gives "".
                loader.player.url = surls[0];

                loader.player.coverUrl = jsonObject.getString("Img");
                loader.player.title = jsonObject.getString("Name");
                loader.player.artist = jsonObject.getString("Artist");
                loader.player.description = jsonObject.getString("MusicText");

                // artistView and titleView are static on the player class, so every instance
                // shares them.
                ShuffleMusicPlayerOnline.artistView.setText(loader.player.artist);
                ShuffleMusicPlayerOnline.titleView.setText(loader.player.title);

                // The cover goes into coverImage cropped to 180 by 180, and separately through
                // Picasso into albumArt, which shows a placeholder until the image loads.
                ImageLoader.with(loader.player.getApplicationContext()).load(loader.player.coverUrl).centerCrop().override(180, 180).into(loader.player.coverImage);

                RequestCreator coverRequest = Picasso.with(loader.player.getApplicationContext()).load(loader.player.coverUrl);
                coverRequest.placeholder(R.drawable.placeholder_list);
                coverRequest.into(loader.player.albumArt, null);

                // A new preparation task starts for each record, and only after the url field it
                // receives has been set.
                loader.player.new PrepareTrackTask().execute(loader.player.url);

                loader.player.previousButton.setClickable(true);
                loader.player.nextButton.setClickable(true);
            }
        } catch (Exception e) {
            // Any failure, such as a missing key, ends the loop, and records already applied stay
            // in effect.
            e.printStackTrace();
        }

        loader.player.loadingIndicator.hide();
    }

}
