/*
 * Runs when a shuffled online track finishes. It shows the track's title and artist in the shared
 * MasterActivity controls, stops and resets the shared static MediaPlayer, and asks the player to
 * load tracks again. Any exception in these steps is caught and dropped, so the remaining steps
 * after the failing one are skipped.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import play.vmusic.app.MasterActivity;
import play.vmusic.app.Players.ShuffleMusicPlayerOnline;
import play.vmusic.app.R;

public class TrackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final ShuffleMusicPlayerOnline.PrepareTrackTask trackInfo;

    public TrackCompletionListener(ShuffleMusicPlayerOnline.PrepareTrackTask track) {
        trackInfo = track;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        try {
            // Text is built as "title - artist" from the player object behind the prepare task.
            String text = trackInfo.outer.title + " - " + trackInfo.outer.artist;
            MasterActivity.titleView.setText(text);
            MasterActivity.stopButton.setVisibility(View.VISIBLE);
            MasterActivity.playPauseButton.setBackgroundResource(R.drawable.ic_pause_icon);
            ShuffleMusicPlayerOnline.mediaPlayer.stop();
            // reset returns the MediaPlayer to its Idle state, from which a new data source can be
            // set.
            ShuffleMusicPlayerOnline.mediaPlayer.reset();
            trackInfo.outer.loadTracks();
        } catch (Exception e) {
            // Playback errors are ignored.
        }
    }
}
