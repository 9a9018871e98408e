/*
 * Image-load target that puts the decoded ad bitmap into the home fragment's upgradeIcon as soon
 * as loading finishes.
 */
package unnamed;

import android.graphics.Bitmap;

/** Puts the loaded ad image into the home fragment's ad header icon. */
public class AdImageTarget extends ImageTarget {
    public final AdsResponseListener owner;

    public AdImageTarget(AdsResponseListener owner, int width, int height) {
        super(width, height);
        this.owner = owner;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The loader must deliver a Bitmap; any other resource type makes this cast throw.
        owner.fragment.upgradeIcon.setImageBitmap((Bitmap) resource);
    }
}
