package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import play.vmusic.app.Activity.TvActivity;

public class TvImageTarget extends ImageTarget {
    public final TvActivity.MovieCardAdapter.MovieCardViewHolder holder;

    /**
     * The outer adapter is not stored. x and y are passed to ImageTarget.
     */
    public TvImageTarget(TvActivity.MovieCardAdapter outer, int x, int y, TvActivity.MovieCardAdapter.MovieCardViewHolder holder) {
        super(x, y);
        this.holder = holder;
    }
    @Override
    public void onLoadCleared(Drawable drawable) {}

    @Override
    public void onResourceReady(Object t, Transition transition) {
        // Any non-Bitmap resource throws ClassCastException.
        Bitmap bitmap = (Bitmap) t;
        this.holder.cover.setImageBitmap(bitmap);
    }

}
