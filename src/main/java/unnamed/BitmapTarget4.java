package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class BitmapTarget4 extends ImageTarget{
  public final MusicSearchFragment.UserAdapter.UserViewHolder holder;

  public BitmapTarget4(MusicSearchFragment.UserAdapter app, int width, int height,MusicSearchFragment.UserAdapter.UserViewHolder holder) {
      super(width, height);
      this.holder = holder;
    }//End Initial BitmapTarget

  @Override
  public void onResourceReady(Object setAll, Transition2 transition) {
      Bitmap loadedImage = (Bitmap) setAll;
      holder.userCover.setImageBitmap(loadedImage);
  }//End Listener

  @Override
  public void onLoadCleared(Drawable placeholder) {
  }//End onLoadCleared
}//End Class
