/*
 * Shows a loaded image in one music list row's image view; a cleared load leaves the view
 * unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import play.vmusic.app.Activity.ListMusic;

public class MusicImageTarget extends ImageTarget {
    public final ListMusic.MusicAdapter.MyViewHolder holder;

    /**
     * The outer adapter is not stored. width and height are passed to ImageTarget.
     */
    public MusicImageTarget(ListMusic.MusicAdapter outer, int width, int height, ListMusic.MusicAdapter.MyViewHolder holder) {
        // The size handed to ImageTarget is the size the loaded image is requested at for this
        // row.
        super(width, height);
        this.holder = holder;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {}

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The resource is cast to Bitmap, so any other resource type throws ClassCastException
        // here.
        Bitmap bitmap = (Bitmap) resource;
        this.holder.imageView.setImageBitmap(bitmap);
    }

}
