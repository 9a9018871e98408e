/*
 * Decodes a frame as a pooled bitmap resource: handles() accepts any source, and decode() advances
 * the GifDecoder to its next frame and wraps it with bitmapPool.
 */
package unnamed;

public final class BitmapDecoderWrapper implements ResourceDecoder {
    public final BitmapPool bitmapPool;

    public BitmapDecoderWrapper(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean handles(Object source, DecodeOptions options) {
        return true;
    }

    @Override
    public Resource decode(Object source, int width, int height,
                              DecodeOptions options) {
        // The source must be a GifDecoder or the cast throws; width, height and options do not
        // affect the result.
        return PooledBitmapResource.obtain(((GifDecoder) source).getNextFrame(), bitmapPool);
    }
}
