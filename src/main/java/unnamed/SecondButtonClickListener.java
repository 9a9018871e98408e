/*
 * Starts the download of the second link through the shared download helper in
 * FirstButtonClickListener.
 */
package unnamed;

import android.view.View;

import play.vmusic.app.Activity.Detail_Music;

/**
 * Download dialog, second button: downloads links[1] (high quality, or the mp3 of a music video).
 */
public class SecondButtonClickListener implements View.OnClickListener {
    public final Detail_Music detailMusic;

    public SecondButtonClickListener(Detail_Music detailMusic) {
        this.detailMusic = detailMusic;
    }

    @Override
    public void onClick(View v) {
        FirstButtonClickListener.download(detailMusic, 1);
    }
}
