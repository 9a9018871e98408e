/*
 * Applies the result of a like or unlike request to the screen that asked for it. It re-enables
 * both like icons, shows a toast, swaps which icon is visible and adjusts the like count string
 * and label. It then writes the new count and state into the shared static list the item came from
 * and refreshes that list's adapter. The owner's listType picks the list and itemPosition picks
 * the row. It touches views and adapters, so Android requires it to run on the main thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

import play.vmusic.app.Activity.ArtistPage;
import play.vmusic.app.Activity.ListMusic;
import play.vmusic.app.Activity.UserPlayList;
import play.vmusic.app.R;

public class LikeUpdateTask implements Runnable{
    public final LikeStatusCallback updater;

    public LikeUpdateTask(LikeStatusCallback updater) {
        this.updater = updater;
    }
    @Override
    public void run() {
        // Both icons are enabled again first, so they respond even if the count update below
        // fails.
        updater.owner.likedIcon.setEnabled(true);
        updater.owner.unlikedIcon.setEnabled(true);
        // Only the action "l" counts as a like; any other action string is handled as an unlike.
        boolean isLike = updater.action.equals("l");
        String like = "";

        try {
            if(isLike){

                Toast.makeText(updater.owner,updater.owner.getResources().getString(R.string.liked_msg),Toast.LENGTH_LONG).show();
                // The liked icon becomes visible and the unliked one invisible, and each keeps its
                // layout space.
                updater.owner.likedIcon.setVisibility(View.VISIBLE);
                updater.owner.unlikedIcon.setVisibility(View.INVISIBLE);

                // likeCount is held as a string, so it is parsed, incremented and written back,
                // e.g. "12" becomes "13". A non-numeric count throws here, after the toast and the
                // icon swap have already happened.
                int newCount = Integer.parseInt(updater.owner.likeCount)+1;
                updater.owner.likeCount = String.valueOf(newCount);
                like = "yes";
            }else{

                Toast.makeText(updater.owner,updater.owner.getResources().getString(R.string.unliked_msg),Toast.LENGTH_LONG).show();
                // The same swap reversed, for unlike.
                updater.owner.likedIcon.setVisibility(View.INVISIBLE);
                updater.owner.unlikedIcon.setVisibility(View.VISIBLE);

                // Unlike subtracts one with no lower bound, so "0" becomes "-1".
                int newCount = Integer.parseInt(updater.owner.likeCount)-1;
                updater.owner.likeCount = String.valueOf(newCount);
                like = "no";
            }
        }catch (Exception e){
            // The exception is only printed, and execution continues to the label update.
            e.printStackTrace();
        }
        // This runs even after a parse failure, so the label then shows the unchanged count.
        updater.owner.likesView.setText(
                updater.owner.likeCount + " "
                        +updater.owner.getResources().getString(R.string.likes_label));

        // Store the new like state in the list the item was opened from and refresh it
        if(updater.owner.listType.equals("ListMusic")){
            try {
                // itemPosition is parsed as a row index. A non-numeric value or an index outside
                // the list throws and is caught, and the list is left untouched.
                HashMap<String, Object> dataMap =
                        ListMusic.musicList.get(Integer.parseInt(updater.owner.itemPosition));
                // "Likes" gets the count string. "Liked" gets "yes", "no", or the empty string if
                // the count update failed.
                dataMap.put("Likes",updater.owner.likeCount);
                dataMap.put("Liked",like);
                // The same map object is put back at its own row, and notifyDataSetChanged makes
                // the adapter redraw with the new values.
                ListMusic.musicList.set(Integer.parseInt(updater.owner.itemPosition),dataMap);
                ListMusic.adapter.notifyDataSetChanged();

            }catch (Exception e){
                e.printStackTrace();
            }
        }
        else if(updater.owner.listType.equals("Search")){
            try {
                HashMap<String, Object> dataMap =
                        MusicSearchFragment.songList.get(Integer.parseInt(updater.owner.itemPosition));
                // Every branch writes the same two keys, Likes and Liked.
                dataMap.put("Likes",updater.owner.likeCount);
                dataMap.put("Liked",like);
                MusicSearchFragment.songList.set(Integer.parseInt(updater.owner.itemPosition),dataMap);
                MusicSearchFragment.songAdapter.notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        else if(updater.owner.listType.equals("Track")){
            try {
                HashMap<String, Object> dataMap =
                        MusicHomeFragment.featuredData.get(Integer.parseInt(updater.owner.itemPosition));
                dataMap.put("Likes",updater.owner.likeCount);
                dataMap.put("Liked",like);
                MusicHomeFragment.featuredData.set(Integer.parseInt(updater.owner.itemPosition),dataMap);
                MusicHomeFragment.featuredAdapter.notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        else if(updater.owner.listType.equals("Album")){
            try {
                HashMap<String, Object> dataMap =
                        MusicHomeFragment.chartData.get(Integer.parseInt(updater.owner.itemPosition));
                dataMap.put("Likes",updater.owner.likeCount);
                dataMap.put("Liked",like);
                MusicHomeFragment.chartData.set(Integer.parseInt(updater.owner.itemPosition),dataMap);
                MusicHomeFragment.chartAdapter.notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        else if(updater.owner.listType.equals("MVideo")){
            try {
                HashMap<String, Object> dataMap =
                        MusicHomeFragment.trendData.get(Integer.parseInt(updater.owner.itemPosition));
                dataMap.put("Likes",updater.owner.likeCount);
                dataMap.put("Liked",like);
                MusicHomeFragment.trendData.set(Integer.parseInt(updater.owner.itemPosition),dataMap);
                MusicHomeFragment.trendAdapter.notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        else if(updater.owner.listType.equals("Co")){
            try {
                HashMap<String, Object> dataMap =
                        MusicHomeFragment.videoData.get(Integer.parseInt(updater.owner.itemPosition));
                dataMap.put("Likes",updater.owner.likeCount);
                dataMap.put("Liked",like);
                MusicHomeFragment.videoData.set(Integer.parseInt(updater.owner.itemPosition),dataMap);
                MusicHomeFragment.videoAdapter.notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        else if(updater.owner.listType.equals("Slider")){
            try {
                HashMap<String, Object> dataMap =
                        MusicHomeFragment.collocationData.get(Integer.parseInt(updater.owner.itemPosition));
                dataMap.put("Likes",updater.owner.likeCount);
                dataMap.put("Liked",like);
                MusicHomeFragment.collocationData.set(Integer.parseInt(updater.owner.itemPosition),dataMap);
                MusicHomeFragment.collocationAdapter.notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        else if(updater.owner.listType.equals("Trend")){
            try {
                HashMap<String, Object> dataMap =
                        MusicHomeFragment.trackData.get(Integer.parseInt(updater.owner.itemPosition));
                dataMap.put("Likes",updater.owner.likeCount);
                dataMap.put("Liked",like);
                MusicHomeFragment.trackData.set(Integer.parseInt(updater.owner.itemPosition),dataMap);
                MusicHomeFragment.trackAdapter.notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        else if(updater.owner.listType.equals("Popular_Track")){
            try {
                HashMap<String, Object> dataMap =
                        ArtistPage.newArtists.get(Integer.parseInt(updater.owner.itemPosition));
                dataMap.put("Likes",updater.owner.likeCount);
                dataMap.put("Liked",like);
                ArtistPage.newArtists.set(Integer.parseInt(updater.owner.itemPosition),dataMap);
                ArtistPage.newAdapter.notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        else if(updater.owner.listType.equals("New_Artist_Track")){
            try {
                HashMap<String, Object> dataMap =
                        ArtistPage.popularArtists.get(Integer.parseInt(updater.owner.itemPosition));
                dataMap.put("Likes",updater.owner.likeCount);
                dataMap.put("Liked",like);
                ArtistPage.popularArtists.set(Integer.parseInt(updater.owner.itemPosition),dataMap);
                ArtistPage.popularAdapter.notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        else if(updater.owner.listType.equals("FavMusic")){
            try {
                HashMap<String, Object> dataMap =
                        UserPlayList.playLists.get(Integer.parseInt(updater.owner.itemPosition));
                dataMap.put("Likes",updater.owner.likeCount);
                dataMap.put("Liked",like);
                // FavMusic rows live in UserPlayList.playLists and refresh through
                // playListAdapter.
                UserPlayList.playLists.set(Integer.parseInt(updater.owner.itemPosition),dataMap);
                UserPlayList.playListAdapter.notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
