package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class BitmapTarget4 extends ImageTarget{
  public final UserList.UserAdapter.UserViewHolder holder;

  public BitmapTarget4(UserList.UserAdapter app, int width, int height,UserList.UserAdapter.UserViewHolder holder) {
      super(width, height);
      this.holder = holder;
    }//End Initial BitmapTarget

  @Override
  public void onResourceReady(Object setAll, Transition2 transition) {
      Bitmap loadedImage = (Bitmap) setAll;
      holder.avatarImage.setImageBitmap(loadedImage);
  }//End Listener

  @Override
  public void onLoadCleared(Drawable placeholder) {
  }//End onLoadCleared
}//End Class
