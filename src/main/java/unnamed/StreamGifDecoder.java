/*
 * Decodes GIF data from an InputStream. It reads the whole stream into memory and hands it as a
 * ByteBuffer to the wrapped GIF decoder. handles accepts a source only if animation is not
 * disabled in the options and the header parsers report a GIF.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public class StreamGifDecoder implements ResourceDecoder {
  public final List<ImageHeaderParser> parsers;
  public final ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder;
  public final ArrayPool arrayPool;

  public StreamGifDecoder(List<ImageHeaderParser> parsers, ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder, ArrayPool arrayPool) {
    this.parsers = parsers;
    this.gifDecoder = gifDecoder;
    this.arrayPool = arrayPool;
  }

  @Override
  public Resource decode(
      Object input,
      int width,
      int height,
      DecodeOptions options)
      throws IOException {
    InputStream source = (InputStream) input;
    // A growable buffer fed in 16384-byte chunks collects a stream of unknown length; e.g. 40000
    // bytes could arrive as 16384, 16384 and 7232 before -1 ends the loop.
    ByteArrayOutputStream buffer = new ByteArrayOutputStream(16384);
    byte[] data;
    try {
      int nRead;
      byte[] chunk = new byte[16384];
      while ((nRead = source.read(chunk)) != -1) {
        buffer.write(chunk, 0, nRead);
      }
      buffer.flush();
      data = buffer.toByteArray();
    } catch (IOException e) {
      if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
        Log.w("StreamGifDecoder", "Error reading data from stream", e);
      }
      data = null;
    }
    if (data == null) {
      return null;
    }
    ByteBuffer byteBuffer = ByteBuffer.wrap(data);
    return gifDecoder.decode(byteBuffer, width, height, options);
  }

  @Override
  public boolean handles(Object input,
      DecodeOptions options)
      throws IOException {
    InputStream source = (InputStream) input;
    // The option is tested first, so the header is not read when animation is disabled.
    return !options.get(GifDecodeOptions.DISABLE_ANIMATION)
        && HeaderUtils.getImageType(parsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF;
  }
}
