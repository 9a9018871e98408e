/*
 * Adapts an already decoded Bitmap into the Resource type the decoding pipeline uses, without
 * decoding anything. decode ignores the requested size and options and wraps the bitmap in
 * BitmapResource, which reports its byte size through Util.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * An {@link ResourceDecoder} that simply wraps a {@link Bitmap}
 */
public final class BitmapResourceDecoder implements ResourceDecoder<Bitmap, Bitmap> {

    @Override
    public Resource<Bitmap> decode(Bitmap source, int width, int height,
                                   DecodeOptions options) {
        return new BitmapResource(source);
    }

    @Override
    public boolean handles(Bitmap source, DecodeOptions options) {
        // Every bitmap is accepted whatever the options, so this decoder never declines a source.
        return true;
    }

    public static final class BitmapResource implements Resource<Bitmap> {
        public final Bitmap bitmap;

        public BitmapResource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        public Bitmap get() {
            return bitmap;
        }

        @Override
        public int getSize() {
            return Util.getBitmapByteSize(bitmap);
        }

        /**
         * Releasing the resource leaves the wrapped bitmap untouched: it is neither recycled nor
         * returned to any pool here.
         */
        @Override
        public void recycle() {
            // Do nothing.
        }
    }
}
