/*
 * Runs after a follow or unfollow request on an artist page and brings the page and the list it
 * came from in line with the result. The owner's action picks the branch: "l" means followed, any
 * other value unfollowed. The branch re-enables both buttons, swaps which one is visible, shows a
 * toast and moves the activity's followCount string up or down by one. The activity's source then
 * selects one static list and adapter; the entry at the activity's position gets the new Follow
 * and Following values and the adapter redraws.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

import play.vmusic.app.Activity.ArtistPage;
import play.vmusic.app.Activity.ListMusic;
import play.vmusic.app.Activity.UserPlayList;
import play.vmusic.app.R;

public class FollowStatusUpdater implements Runnable {
    public final ArtistPage.FollowResponseCallback owner;

    public FollowStatusUpdater(ArtistPage.FollowResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Both buttons are re-enabled before anything can throw, so a failure further down still
        // leaves them usable.
        this.owner.activity.unfollow_button.setEnabled(true);
        this.owner.activity.follow_button.setEnabled(true);
        boolean followed = this.owner.action.equals("l");
        // Stays empty only if the toast or visibility calls throw first; both branches set it
        // before parsing the count.
        String following = "";

        try {
            if (followed) {
                Toast.makeText(this.owner.activity, this.owner.activity.getResources().getString(R.string.followed), Toast.LENGTH_LONG).show();
                this.owner.activity.unfollow_button.setVisibility(View.VISIBLE);
                this.owner.activity.follow_button.setVisibility(View.INVISIBLE);
                following = "yes";
                String countText = this.owner.activity.followCount;
                // If followCount is not an integer, the toast, the button swap and following are already
                // set, so the list entry below still gets its Following value.
                int count = Integer.parseInt(countText);
                // For example followCount "12" becomes "13"; a value such as "" fails to parse and
                // leaves followCount as it was.
                count++;
                this.owner.activity.followCount = String.valueOf(count);
            } else {
                Toast.makeText(this.owner.activity, this.owner.activity.getResources().getString(R.string.unfollowed), Toast.LENGTH_LONG).show();
                this.owner.activity.unfollow_button.setVisibility(View.INVISIBLE);
                this.owner.activity.follow_button.setVisibility(View.VISIBLE);
                following = "no";
                String countText = this.owner.activity.followCount;
                // Unfollow decrements the same way, so "13" becomes "12".
                int count = Integer.parseInt(countText);
                count--;
                this.owner.activity.followCount = String.valueOf(count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // source is compared outside any try, so it must be non-null when this runnable runs.
        if (this.owner.activity.source.equals("Search")) {
            try {
                // position is the entry's index kept as a string; a non-numeric or out-of-range
                // value is caught and logged, leaving the list untouched.
                int p = Integer.parseInt(this.owner.activity.position);
                // The map is changed in place and then set back at the same index. notifyChanged
                // makes the adapter redraw the new Follow and Following values.
                HashMap<String, Object> map = ListMusic.musicList.get(p);
                map.put("Follow", this.owner.activity.followCount);
                map.put("Following", following);
                ListMusic.musicList.set(p, map);
                ListMusic.adapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (this.owner.activity.source.equals("all_page")) {
            try {
                int p = Integer.parseInt(this.owner.activity.position);
                HashMap<String, Object> map = ArtistListFragment.featuredItems.get(p);
                map.put("Follow", this.owner.activity.followCount);
                map.put("Following", following);
                ArtistListFragment.featuredItems.set(p, map);
                ArtistListFragment.featuredAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (this.owner.activity.source.equals("dj")) {
            try {
                int p = Integer.parseInt(this.owner.activity.position);
                HashMap<String, Object> map = ArtistListFragment.djItems.get(p);
                map.put("Follow", this.owner.activity.followCount);
                map.put("Following", following);
                ArtistListFragment.djItems.set(p, map);
                ArtistListFragment.djAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (this.owner.activity.source.equals("slider")) {
            try {
                int p = Integer.parseInt(this.owner.activity.position);
                HashMap<String, Object> map = ArtistListFragment.artistItems.get(p);
                map.put("Follow", this.owner.activity.followCount);
                map.put("Following", following);
                ArtistListFragment.artistItems.set(p, map);
                ArtistListFragment.artistAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (this.owner.activity.source.equals("ArtistSearch")) {
            try {
                int p = Integer.parseInt(this.owner.activity.position);
                HashMap<String, Object> map = MusicSearchFragment.userList.get(p);
                map.put("Follow", this.owner.activity.followCount);
                map.put("Following", following);
                MusicSearchFragment.userList.set(p, map);
                MusicSearchFragment.userAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (this.owner.activity.source.equals("FavArtist")) {
            try {
                int p = Integer.parseInt(this.owner.activity.position);
                HashMap<String, Object> map = UserPlayList.artistData.get(p);
                map.put("Follow", this.owner.activity.followCount);
                map.put("Following", following);
                UserPlayList.artistData.set(p, map);
                UserPlayList.artistAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }
}
