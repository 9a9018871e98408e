/*
 * Combines a source key and a signature into one cache key whose identity depends on both. The
 * digest, equality and hash code each consult the source key first and then the signature. As a
 * result, the same pair always yields the same digest bytes, and equal keys hash alike.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * A cache key that wraps two other keys: sourceKey and signature.
 */
public final class DataCacheKey implements CacheKey {
    public final CacheKey sourceKey;
    public final CacheKey signature;

    public DataCacheKey(CacheKey sourceKey, CacheKey signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Order matters: swapping these two calls would produce different digest bytes and miss
        // existing cache entries.
        sourceKey.updateDigest(messageDigest);
        signature.updateDigest(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DataCacheKey) {
            DataCacheKey other = (DataCacheKey) o;
            return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = sourceKey.hashCode();
        result = 31 * result + signature.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return IntentUtils.newBuilder("DataCacheKey{sourceKey=")
                .append(sourceKey)
                .append(", signature=")
                .append(signature)
                .append('}')
                .toString();
    }
}
