/*
 * Starts the online music player for a chosen stream link, carrying the track's image, names and
 * text from the Detail_Music screen, then tears down any players already running. playAudio and
 * stopPlayers are package-level helpers, so other play buttons can reuse the same launch and stop
 * steps.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import play.vmusic.app.Activity.Detail_Music;
import play.vmusic.app.MasterActivity;
import play.vmusic.app.Players.MusicPlayerOnline;
import play.vmusic.app.Players.ShuffleMusicPlayerOnline;

/**
 * Stream dialog of a music video, second button: plays links[1] (the mp3) in the music player.
 */
public class SecondPlayClickListener implements View.OnClickListener {
    public final Detail_Music detailMusic;
    public final String[] links;

    public SecondPlayClickListener(Detail_Music detailMusic, String[] links) {
        this.detailMusic = detailMusic;
        this.links = links;
    }

    @Override
    public void onClick(View v) {
        // links must hold at least two entries, or this throws before the dialog is dismissed.
        playAudio(detailMusic, links[1]);
        detailMusic.dialog.dismiss();
    }

    static void playAudio(Detail_Music detailMusic, String link) {
        Intent intent = new Intent(detailMusic, MusicPlayerOnline.class);
        intent.putExtra("play_online", link);
        intent.putExtra("play_img", detailMusic.imageUrl);
        intent.putExtra("play_name_music", detailMusic.musicName);
        intent.putExtra("play_name_artist", detailMusic.artistName);
        intent.putExtra("play_music_text", detailMusic.musicText);
        detailMusic.startActivity(intent);
        stopPlayers();
    }

    /** The same steps as the play button: the first missing player ends them. */
    static void stopPlayers() {
        // For example, when MusicPlayerOnline.player is null, the stop button stays visible and
        // the shuffle player is not released.
        try {
            MusicPlayerOnline.player.reset();
            MusicPlayerOnline.player.release();
            // Clearing the static field lets later code see that no online player exists.
            MusicPlayerOnline.player = null;
            MasterActivity.stopButton.setVisibility(View.GONE);
            ShuffleMusicPlayerOnline.mediaPlayer.reset();
            ShuffleMusicPlayerOnline.mediaPlayer.release();
            ShuffleMusicPlayerOnline.mediaPlayer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
