/*
 * Plays link 0 of Detail_Music.linkList through the static stream helper, which also closes the
 * dialog.
 */
package unnamed;

import android.view.View;

import play.vmusic.app.Activity.Detail_Music;

/**
 * Download dialog, third button: streams links[0] (a music video's mp4 in the video player).
 */
public class ThirdButtonClickListener implements View.OnClickListener {
    public final Detail_Music detailMusic;

    public ThirdButtonClickListener(Detail_Music detailMusic) {
        this.detailMusic = detailMusic;
    }

    @Override
    public void onClick(View v) {
        stream(detailMusic, 0);
    }

    static void stream(Detail_Music detailMusic, int index) {
        // An index past the number of comma-separated links throws ArrayIndexOutOfBoundsException
        // before the dialog is dismissed.
        String link = detailMusic.linkList.split(",")[index];
        // Only index 0 of a model type "1" item goes to the video player; any other link, for
        // example index 1 of the same item, is played as audio.
        if (Detail_Music.modelType.equals("1") && index == 0) {
            FirstPlayClickListener.playVideo(detailMusic, link);
        } else {
            SecondPlayClickListener.playAudio(detailMusic, link);
        }
        detailMusic.dialog.dismiss();
    }
}
