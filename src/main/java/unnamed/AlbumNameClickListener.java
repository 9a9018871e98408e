/*
 * Click handler for one album entry: it keeps the whole link array and its own index, and on click
 * starts the download of that one entry.
 */
package unnamed;

import android.view.View;

import play.vmusic.app.Activity.Detail_Music;

/**
 * A row of the album download list: downloads that entry into the album folder and closes the list.
 */
public class AlbumNameClickListener implements View.OnClickListener {
    public final Detail_Music.AlbumNamesAdapter owner;
    public final String[] links;
    public final int position;

    public AlbumNameClickListener(Detail_Music.AlbumNamesAdapter owner, String[] links, int position) {
        this.owner = owner;
        this.links = links;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must be a Detail_Music, otherwise this cast throws; the file is
        // saved under that activity's albumPath.
        Detail_Music detailMusic = (Detail_Music) owner.context;
        Detail_Music.downloadFile(detailMusic, links[position], detailMusic.albumPath);
        // The dialog closes only after the download has been started.
        detailMusic.albumListDialog.dismiss();
    }
}
