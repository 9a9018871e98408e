/*
 * Runs after a favorite toggle on the detail screen, through the FavoriteCallback holder that
 * carries the activity (outer) and the action code. It first re-enables both favorite icons, then
 * swaps which icon is visible, shows a toast and moves the string favCount up or down by one. It
 * then writes favCount and a yes/no flag into the row at index itemId of one shared static list,
 * picked by itemType, and notifies that list's adapter so it redraws. Each stage has its own
 * catch, so a failure in the first still lets the second run.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

import play.vmusic.app.Activity.ArtistPage;
import play.vmusic.app.Activity.Detail_Music;
import play.vmusic.app.Activity.ListMusic;
import play.vmusic.app.Activity.UserPlayList;
import play.vmusic.app.R;

/**
 * Applies the result of a favorite toggle to the detail screen and to the list the track came from.
 */
public class FavoriteToggleTask implements Runnable {
    public final Detail_Music.FavoriteCallback holder;

    public FavoriteToggleTask(Detail_Music.FavoriteCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Re-enabling happens outside any try, so both icons accept taps again even when a later
        // step throws.
        this.holder.outer.favoriteOnIcon.setEnabled(true);
        this.holder.outer.favoriteOffIcon.setEnabled(true);
        String action = this.holder.action;
        // Only the exact action code "l" counts as a like; any other value takes the unlike
        // branch.
        boolean liked = action.equals("l");

        // Stays empty if parsing favCount fails below, because it is assigned only after the count
        // update; that empty value is then written as Faved.
        String favedValue = "";
        try {
            if (liked) {
                Toast.makeText(this.holder.outer,
                        this.holder.outer.getResources().getString(R.string.fav_msg),
                        Toast.LENGTH_LONG).show();
                this.holder.outer.favoriteOnIcon.setVisibility(View.VISIBLE);
                this.holder.outer.favoriteOffIcon.setVisibility(View.INVISIBLE);
                // favCount is held as text, so it is parsed, adjusted and turned back into a
                // string; for example "12" becomes "13". A non-numeric value throws
                // NumberFormatException, caught below, after the toast and icon swap have already
                // happened.
                this.holder.outer.favCount =
                        String.valueOf(Integer.parseInt(this.holder.outer.favCount) + 1);
                favedValue = "yes";
            } else {
                Toast.makeText(this.holder.outer,
                        this.holder.outer.getResources().getString(R.string.unfav_msg),
                        Toast.LENGTH_LONG).show();
                this.holder.outer.favoriteOnIcon.setVisibility(View.INVISIBLE);
                this.holder.outer.favoriteOffIcon.setVisibility(View.VISIBLE);
                // Example: "12" becomes "11"; no lower bound is applied, so "0" becomes "-1".
                this.holder.outer.favCount =
                        String.valueOf(Integer.parseInt(this.holder.outer.favCount) - 1);
                favedValue = "no";
            }
        } catch (Exception exception) {
            // Swallowing the error lets the list update below still run with whatever favCount now
            // holds.
            exception.printStackTrace();
        }

        /*
         * Propagate the updated favorite values back to whatever data source
         * the track came from and notify that list's adapter.
         */
        try {
            // Holds the map fetched from the chosen list; it is changed in place and then set back
            // at the same index.
            HashMap<String, Object> trackCopy;
            // itemType chooses the list; each branch parses itemId as the row index, writes the
            // Faves and Faved keys, and notifies that list's adapter. An itemType matching no
            // branch leaves every list untouched.
            if (this.holder.outer.itemType.equals("ListMusic")) {
                trackCopy = ListMusic.musicList.get(
                        Integer.parseInt(this.holder.outer.itemId));
                trackCopy.put("Faves", this.holder.outer.favCount);
                trackCopy.put("Faved", favedValue);
                ListMusic.musicList.set(
                        Integer.parseInt(this.holder.outer.itemId), trackCopy);
                // Notifying after the set makes the adapter redraw the changed row with the new
                // count and flag.
                ListMusic.adapter.notifyDataSetChanged();
            } else if (this.holder.outer.itemType.equals("Search")) {
                trackCopy = MusicSearchFragment.songList.get(
                        Integer.parseInt(this.holder.outer.itemId));
                trackCopy.put("Faves", this.holder.outer.favCount);
                trackCopy.put("Faved", favedValue);
                MusicSearchFragment.songList.set(
                        Integer.parseInt(this.holder.outer.itemId), trackCopy);
                MusicSearchFragment.songAdapter.notifyDataSetChanged();
            } else if (this.holder.outer.itemType.equals("Track")) {
                trackCopy = MusicHomeFragment.featuredData.get(
                        Integer.parseInt(this.holder.outer.itemId));
                trackCopy.put("Faves", this.holder.outer.favCount);
                trackCopy.put("Faved", favedValue);
                MusicHomeFragment.featuredData.set(
                        Integer.parseInt(this.holder.outer.itemId), trackCopy);
                MusicHomeFragment.featuredAdapter.notifyDataSetChanged();
            } else if (this.holder.outer.itemType.equals("Album")) {
                trackCopy = MusicHomeFragment.chartData.get(
                        Integer.parseInt(this.holder.outer.itemId));
                trackCopy.put("Faves", this.holder.outer.favCount);
                trackCopy.put("Faved", favedValue);
                MusicHomeFragment.chartData.set(
                        Integer.parseInt(this.holder.outer.itemId), trackCopy);
                MusicHomeFragment.chartAdapter.notifyDataSetChanged();
            } else if (this.holder.outer.itemType.equals("MVideo")) {
                trackCopy = MusicHomeFragment.trendData.get(
                        Integer.parseInt(this.holder.outer.itemId));
                trackCopy.put("Faves", this.holder.outer.favCount);
                trackCopy.put("Faved", favedValue);
                MusicHomeFragment.trendData.set(
                        Integer.parseInt(this.holder.outer.itemId), trackCopy);
                MusicHomeFragment.trendAdapter.notifyDataSetChanged();
            } else if (this.holder.outer.itemType.equals("Co")) {
                trackCopy = MusicHomeFragment.videoData.get(
                        Integer.parseInt(this.holder.outer.itemId));
                trackCopy.put("Faves", this.holder.outer.favCount);
                trackCopy.put("Faved", favedValue);
                MusicHomeFragment.videoData.set(
                        Integer.parseInt(this.holder.outer.itemId), trackCopy);
                MusicHomeFragment.videoAdapter.notifyDataSetChanged();
            } else if (this.holder.outer.itemType.equals("Slider")) {
                trackCopy = MusicHomeFragment.collocationData.get(
                        Integer.parseInt(this.holder.outer.itemId));
                trackCopy.put("Faves", this.holder.outer.favCount);
                trackCopy.put("Faved", favedValue);
                MusicHomeFragment.collocationData.set(
                        Integer.parseInt(this.holder.outer.itemId), trackCopy);
                MusicHomeFragment.collocationAdapter.notifyDataSetChanged();
            } else if (this.holder.outer.itemType.equals("Trend")) {
                trackCopy = MusicHomeFragment.trackData.get(
                        Integer.parseInt(this.holder.outer.itemId));
                trackCopy.put("Faves", this.holder.outer.favCount);
                trackCopy.put("Faved", favedValue);
                MusicHomeFragment.trackData.set(
                        Integer.parseInt(this.holder.outer.itemId), trackCopy);
                MusicHomeFragment.trackAdapter.notifyDataSetChanged();
            } else if (this.holder.outer.itemType.equals("Popular_Track")) {
                trackCopy = ArtistPage.newArtists.get(
                        Integer.parseInt(this.holder.outer.itemId));
                trackCopy.put("Faves", this.holder.outer.favCount);
                trackCopy.put("Faved", favedValue);
                ArtistPage.newArtists.set(
                        Integer.parseInt(this.holder.outer.itemId), trackCopy);
                ArtistPage.newAdapter.notifyDataSetChanged();
            } else if (this.holder.outer.itemType.equals("New_Artist_Track")) {
                trackCopy = ArtistPage.popularArtists.get(
                        Integer.parseInt(this.holder.outer.itemId));
                trackCopy.put("Faves", this.holder.outer.favCount);
                trackCopy.put("Faved", favedValue);
                ArtistPage.popularArtists.set(
                        Integer.parseInt(this.holder.outer.itemId), trackCopy);
                ArtistPage.popularAdapter.notifyDataSetChanged();
            } else if (this.holder.outer.itemType.equals("FavMusic")) {
                trackCopy = UserPlayList.playLists.get(
                        Integer.parseInt(this.holder.outer.itemId));
                trackCopy.put("Faves", this.holder.outer.favCount);
                trackCopy.put("Faved", favedValue);
                UserPlayList.playLists.set(
                        Integer.parseInt(this.holder.outer.itemId), trackCopy);
                UserPlayList.playListAdapter.notifyDataSetChanged();
            }
        } catch (Exception exception) {
            // Catches a non-numeric itemId, an index outside the list or a null itemType; in those
            // cases the failure comes before the set, so the list is not changed while the detail
            // screen keeps its new state.
            exception.printStackTrace();
        }
    }
}
