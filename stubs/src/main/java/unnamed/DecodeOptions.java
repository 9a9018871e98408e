// Stand-in for the image-loading library's internals: the options of a load, read by decoders and folded into cache keys.
package unnamed;

import java.security.MessageDigest;

public final class DecodeOptions {
    public <T> T get(Option<T> option) {
        return null;
    }

    public void updateDigest(MessageDigest messageDigest) {
    }
}
