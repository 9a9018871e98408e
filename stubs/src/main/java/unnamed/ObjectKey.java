// Stand-in for the image-loading library's internals: the cache key made from any object.
package unnamed;

import java.security.MessageDigest;

public final class ObjectKey implements CacheKey {
    public ObjectKey(Object object) {
    }

    /**
     * Adds nothing to the digest; the image-loading library's object key adds the bytes of the
     * object's string form.
     */
    @Override
    public void updateDigest(MessageDigest messageDigest) {
    }
}
