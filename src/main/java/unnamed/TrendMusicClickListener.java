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
            try {
                        Intent i = new Intent(holder.fragment.getActivity(),Detail_Music.class);
						i.putExtra("ID",this.music.get("ID").toString());
						i.putExtra("Name",this.music.get("Name").toString());
						i.putExtra("Artist",this.music.get("Artist").toString());
						i.putExtra("Model",this.music.get("Model").toString());
						i.putExtra("Link",this.music.get("Link").toString());
						i.putExtra("Img",this.music.get("Img").toString());
						i.putExtra("NamesAlbum",this.music.get("NamesAlbum").toString());
						i.putExtra("Date",this.music.get("Date").toString());
						i.putExtra("View",this.music.get("View").toString());
						i.putExtra("Likes",this.music.get("Likes").toString());
						i.putExtra("Liked",this.music.get("Liked").toString());
						i.putExtra("Faves",this.music.get("Faves").toString());
						i.putExtra("Faved",this.music.get("Faved").toString());
						i.putExtra("Category",this.music.get("Category").toString());
						i.putExtra("MusicType",music.get("MusicType").toString());
						i.putExtra("MusicText",this.music.get("MusicText").toString());
						i.putExtra("Best",this.music.get("Best").toString());
						i.putExtra("Position",String.valueOf(this.position));
						i.putExtra("Where","Trend");
						holder.fragment.startActivity(i);
						} catch (Exception e) {
                        e.printStackTrace();
                        }
        }
    
}
