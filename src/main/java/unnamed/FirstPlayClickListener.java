/*
 * Starts the online video player on the first link, then closes the stream dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import play.vmusic.app.Activity.Detail_Music;
import play.vmusic.app.Players.MVideoPlayerOnline;

/**
 * Stream dialog of a music video, first button: plays links[0] (the mp4) in the video player.
 */
public class FirstPlayClickListener implements View.OnClickListener {
    public final Detail_Music detailMusic;
    public final String[] links;

    public FirstPlayClickListener(Detail_Music detailMusic, String[] links) {
        this.detailMusic = detailMusic;
        this.links = links;
    }

    @Override
    public void onClick(View v) {
        playVideo(detailMusic, links[0]);
        detailMusic.dialog.dismiss();
    }

    static void playVideo(Detail_Music detailMusic, String link) {
        Intent intent = new Intent(detailMusic, MVideoPlayerOnline.class);
        // The link travels under the mplay_online extra key.
        intent.putExtra("mplay_online", link);
        detailMusic.startActivity(intent);
        // SecondPlayClickListener.stopPlayers runs only after the video activity has been started.
        SecondPlayClickListener.stopPlayers();
    }
}
