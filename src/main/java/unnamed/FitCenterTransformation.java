/*
 * Supplies fit-center as a cacheable bitmap transformation: applyTransform delegates to
 * TransformationUtils.fitCenter, and equality, the hash and the digest are fixed per class, so all
 * instances count as the same transformation.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

/**
 * Fit-center bitmap transformation; the scaling itself is done by {@code TransformationUtils.fitCenter}.
 */
public class FitCenterTransformation extends BitmapTransformation {
  /**
   * These fixed bytes are what updateDigest adds, so every instance contributes the same cache key
   * data.
   */
  public static final byte[] ID_BYTES =
      ("com.bumptech.glide.load.resource.bitmap.FitCenter").getBytes(CHARSET);

  @Override
  public Bitmap applyTransform(
      BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
    return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
  }

  @Override
  public int hashCode() {
    // All instances are equal under equals below, so they must share one constant hash.
    return 1572326941;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof FitCenterTransformation;
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }
}
