package unnamed;

public final class BitmapDecoderWrapper implements wi {
    public final wk bitmapPool;

    public BitmapDecoderWrapper(wk bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean b(Object source, ui options) {
        return true;
    }

    @Override
    public Resource a(Object source, int width, int height,
                              ui options) {
        return bn.e(((ii) source).c(), bitmapPool);
    }
}
