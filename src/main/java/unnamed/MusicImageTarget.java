package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import play.vmusic.app.Activity.ListMusic;

public class MusicImageTarget extends ImageTarget {
    public final ListMusic.MusicAdapter.MyViewHolder holder;

    /**
     * The outer adapter is not stored. x and y are passed to ImageTarget.
     */
    public MusicImageTarget(ListMusic.MusicAdapter outer, int x, int y, ListMusic.MusicAdapter.MyViewHolder holder) {
        super(x, y);
        this.holder = holder;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {}

    @Override
    public void onResourceReady(Object t, Transition transition) {
        // Any non-Bitmap resource throws ClassCastException.
        Bitmap bitmap = (Bitmap) t;
        this.holder.imageView.setImageBitmap(bitmap);
    }

}
