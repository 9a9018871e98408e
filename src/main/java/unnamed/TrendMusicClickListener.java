/*
 * Opens the Detail_Music screen for one track when its view is clicked. Every field of the track's
 * map is copied into a string extra. The list position and the fixed source marker "Trend" are
 * added as well. The adapter supplies the fragment, which gives the context and starts the intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import play.vmusic.app.Activity.Detail_Music;

public class TrendMusicClickListener implements View.OnClickListener{
        public final MusicHomeFragment.TrackAdapter holder;
        public final HashMap music;
        public final int position;
        
        public TrendMusicClickListener(MusicHomeFragment.TrackAdapter holder, HashMap music, int position) {
            this.holder = holder;
            this.music = music;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Each extra calls toString on a map value, so a missing key throws
            // NullPointerException; the catch prints the trace, and no screen opens because
            // startActivity comes last.
            try {
                        Intent intent = new Intent(holder.fragment.getActivity(),Detail_Music.class);
						intent.putExtra("ID",this.music.get("ID").toString());
						intent.putExtra("Name",this.music.get("Name").toString());
						intent.putExtra("Artist",this.music.get("Artist").toString());
						intent.putExtra("Model",this.music.get("Model").toString());
						intent.putExtra("Link",this.music.get("Link").toString());
						intent.putExtra("Img",this.music.get("Img").toString());
						intent.putExtra("NamesAlbum",this.music.get("NamesAlbum").toString());
						intent.putExtra("Date",this.music.get("Date").toString());
						intent.putExtra("View",this.music.get("View").toString());
						intent.putExtra("Likes",this.music.get("Likes").toString());
						intent.putExtra("Liked",this.music.get("Liked").toString());
						intent.putExtra("Faves",this.music.get("Faves").toString());
						intent.putExtra("Faved",this.music.get("Faved").toString());
						intent.putExtra("Category",this.music.get("Category").toString());
						intent.putExtra("MusicType",music.get("MusicType").toString());
						intent.putExtra("MusicText",this.music.get("MusicText").toString());
						intent.putExtra("Best",this.music.get("Best").toString());
						// The position is converted to a string so that every extra has the same
						// type.
						intent.putExtra("Position",String.valueOf(this.position));
						intent.putExtra("Where","Trend");
						holder.fragment.startActivity(intent);
						} catch (Exception e) {
                        e.printStackTrace();
                        }
        }
    
}
