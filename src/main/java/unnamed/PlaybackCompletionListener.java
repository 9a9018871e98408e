/*
 * Completion listener set by PrepareAudioTask. It clears the static isPlaying flag and switches
 * both controls, the player screen's and the master mini bar's, back to play.
 */
package unnamed;

import android.media.MediaPlayer;

import play.vmusic.app.MasterActivity;
import play.vmusic.app.Players.MusicPlayerOnline;
import play.vmusic.app.R;

/** End of the single track (the player loops, so this is rare): show the play icons again. */
public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MusicPlayerOnline.PrepareAudioTask task;

    public PlaybackCompletionListener(MusicPlayerOnline.PrepareAudioTask task) {
        this.task = task;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Cleared first, outside the try, so the flag is reset even when a view update throws.
        MusicPlayerOnline.isPlaying = false;
        try {
            // If this throws, the mini bar icon on the next line is skipped too.
            MusicPlayerOnline.instance.playButton.setBackgroundResource(R.drawable.ic_play_24dp);
            MasterActivity.playPauseButton.setBackgroundResource(R.drawable.durationplay);
        } catch (Exception e) {
            // The mini bar may not exist yet.
        }
    }
}
