/*
 * Downloads the first link of the track's comma-separated linkList and closes the download dialog.
 * The work is done by a helper that takes the link index as a parameter.
 */
package unnamed;

import android.view.View;

import play.vmusic.app.Activity.Detail_Music;

/**
 * Download dialog (download_stream_layout), first button: downloads links[0] (normal quality, or
 * the mp4 of a music video).
 */
public class FirstButtonClickListener implements View.OnClickListener {
    public final Detail_Music detailMusic;

    public FirstButtonClickListener(Detail_Music detailMusic) {
        this.detailMusic = detailMusic;
    }

    @Override
    public void onClick(View v) {
        download(detailMusic, 0);
    }

    /** Model "1": the mp4 goes to the video folder, the mp3 to the music folder; model "3" to the hot music folder. */
    static void download(Detail_Music detailMusic, int index) {
        String link = detailMusic.linkList.split(",")[index];
        // For example, modelType 1 with index 0 saves to musicVideoPath and with index 1 to
        // musicPath; modelType 3 always uses hotMusicPath; any other type uses musicPath.
        String path = Detail_Music.modelType.equals("1") ? (index == 0 ? detailMusic.musicVideoPath : detailMusic.musicPath)
                : Detail_Music.modelType.equals("3") ? detailMusic.hotMusicPath : detailMusic.musicPath;
        Detail_Music.downloadFile(detailMusic, link, path);
        // The dialog is closed only after downloadFile returns.
        detailMusic.dialog.dismiss();
    }
}
