/*
 * Decodes any InputStream by copying it into a ByteBuffer, wrapping that as an ImageDecoder source
 * and passing it to a BitmapResource. handles always returns true.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;

public final class StreamImageDecoder implements ResourceDecoder {
  public final BitmapResource bitmapDecoder = new BitmapResource();

  @Override
  public Resource decode(Object source, int width, int height,
      DecodeOptions options) throws IOException {
    return bitmapDecoder.decode(ImageDecoder.createSource(
        ByteBufferUtil.fromStream((InputStream) source)),
        width, height, options);
  }

  @Override
  public boolean handles(Object source,
      DecodeOptions options) {
    return true;
  }
}
