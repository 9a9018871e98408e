/*
 * Image load target that sets the loaded bitmap into the friend row's avatarImage; width and
 * height go only to ImageTarget.
 */
package unnamed;

import android.graphics.Bitmap;

import play.vmusic.app.Chat.Friend_list;

/** Puts a friend's loaded avatar into the row. */
public class FriendImageTarget extends ImageTarget {
    public final Friend_list.FriendAdapter.FriendViewHolder holder;

    public FriendImageTarget(Friend_list.FriendAdapter adapter, int width, int height, Friend_list.FriendAdapter.FriendViewHolder holder) {
        super(width, height);
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The resource is cast to Bitmap, so the loader must deliver bitmaps here.
        holder.avatarImage.setImageBitmap((Bitmap) resource);
    }
}
