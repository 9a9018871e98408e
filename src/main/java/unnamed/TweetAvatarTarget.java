/*
 * Image-load target bound to one tweet row's holder: width and height go to ImageTarget, and a
 * finished load writes its result into that holder's vip image view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import play.vmusic.app.Chat.Choose_Crash;

/**
 * Puts the tweet author's loaded image into the row's vip view. The adapter argument is not stored.
 */
public class TweetAvatarTarget extends ImageTarget {
    public final Choose_Crash.CrashAdapter.TweetViewHolder holder;

    public TweetAvatarTarget(Choose_Crash.CrashAdapter adapter,
                         int width, int height,
                         Choose_Crash.CrashAdapter.TweetViewHolder holder) {
        super(width, height);
        // The holder is fixed for the target's lifetime, so every result goes to this same holder
        // object.
        this.holder = holder;
    }
    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The cast assumes the load produced a Bitmap. Any other resource type throws
        // ClassCastException.
        Bitmap bitmap = (Bitmap)resource;
        holder.vip.setImageBitmap(bitmap);
    }

    /**
     * Nothing is cleared here, so the view keeps its last bitmap.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
}
