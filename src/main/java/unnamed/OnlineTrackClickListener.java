/*
 * Click handler for one track row. For a link that is not a zip, it opens the online player screen
 * with the track's link and title plus the album's image, artist and text. It then stops any
 * player still held in the static fields of either online player. A zip link only shows a short
 * toast.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import play.vmusic.app.Activity.Detail_Music;
import play.vmusic.app.MasterActivity;
import play.vmusic.app.Players.MusicPlayerOnline;
import play.vmusic.app.Players.ShuffleMusicPlayerOnline;

public class OnlineTrackClickListener implements View.OnClickListener {
    public final int position;
    public final String[] links;
    public final String[] titles;
    public final Detail_Music.AlbumNamesClickAdapter owner;

    public OnlineTrackClickListener(Detail_Music.AlbumNamesClickAdapter owner, String[] links, int position, String[] titles) {
        this.owner = owner;
        this.links = links;
        this.position = position;
        this.titles = titles;
    }
    @Override
    public void onClick(View v) {
        // A link containing .zip anywhere, not only at its end, counts as unplayable.
        if (!links[position].contains(".zip")) {
            Intent intent = new Intent(owner.context, MusicPlayerOnline.class);
            intent.putExtra("play_online", links[position]);
            intent.putExtra("play_img", owner.context.imageUrl);
            intent.putExtra("play_name_music", titles[position]);
            intent.putExtra("play_name_artist", owner.context.artistName);
            intent.putExtra("play_music_text", owner.context.musicText);
            owner.context.startActivity(intent);

            // The new screen is started before the old players are released; nulling each static
            // field after release keeps a released player from being reset or released again here.
            try {
                // Either player may be unset, e.g. when only the shuffle player was playing.
                if (MusicPlayerOnline.player != null) {
                    MusicPlayerOnline.player.reset();
                    MusicPlayerOnline.player.release();
                    MusicPlayerOnline.player = null;
                }
                // The stop button is hidden whether or not either player was set.
                MasterActivity.stopButton.setVisibility(View.GONE);

                if (ShuffleMusicPlayerOnline.mediaPlayer != null) {
                    ShuffleMusicPlayerOnline.mediaPlayer.reset();
                    ShuffleMusicPlayerOnline.mediaPlayer.release();
                    ShuffleMusicPlayerOnline.mediaPlayer = null;
                }


            } catch (Exception e) {
                // A failure while stopping is printed and ignored, since the player screen has
                // already been started.
                e.printStackTrace();
            }


        }else {
            Toast.makeText(owner.context , "فایل به صورت زیپ است و قابلیت پخش ندارد." , Toast.LENGTH_SHORT).show();

        }

    }
}
