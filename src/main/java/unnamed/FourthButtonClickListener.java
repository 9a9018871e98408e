/*
 * Streams the second link of the track through ThirdButtonClickListener.stream with index 1, the
 * same code the third button uses.
 */
package unnamed;

import android.view.View;

import play.vmusic.app.Activity.Detail_Music;

/**
 * Download dialog, fourth button: streams links[1] (high quality, or a music video's mp3).
 */
public class FourthButtonClickListener implements View.OnClickListener {
    public final Detail_Music detailMusic;

    public FourthButtonClickListener(Detail_Music detailMusic) {
        this.detailMusic = detailMusic;
    }

    @Override
    public void onClick(View v) {
        ThirdButtonClickListener.stream(detailMusic, 1);
    }
}
