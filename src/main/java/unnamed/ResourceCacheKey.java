/*
 * Identifies a decoded and transformed resource in a cache by combining the source key, signature,
 * target size, optional transformation, resource class and decode options. equals and hashCode
 * compare these same fields. updateDigest feeds them into a MessageDigest so the key can be hashed
 * to a stable byte form.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class ResourceCacheKey implements CacheKey {
  public final ArrayPool arrayPool;
  public final int width;
  public final int height;
  public final Class<?> resourceClass;
  public final DecodeOptions options;
  public final CacheKey signature;
  public final Transformation<?> transformation;
  /**
   * Shared across all keys, it holds the encoded class name bytes for each class so updateDigest
   * need not re-encode them; it is built with a size of 50.
   */
  public static final LruCache<Class<?>, byte[]> classBytesCache = new LruCache<>(50L);
  public final CacheKey sourceKey;

  public ResourceCacheKey(
          ArrayPool arrayPool,
          CacheKey sourceKey,
          CacheKey signature,
          int width,
          int height,
          Transformation<?> appliedTransformation,
          Class<?> decodedResourceClass,
          DecodeOptions decodeOptions) {
    this.arrayPool = arrayPool;
    this.sourceKey = sourceKey;
    this.signature = signature;
    this.width = width;
    this.height = height;
    this.transformation = appliedTransformation;
    this.resourceClass = decodedResourceClass;
    this.options = decodeOptions;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ResourceCacheKey) {
      ResourceCacheKey other = (ResourceCacheKey) o;
      return height == other.height
              && width == other.width
              && Util.areEqual(transformation, other.transformation)
              && resourceClass.equals(other.resourceClass)
              && sourceKey.equals(other.sourceKey)
              && signature.equals(other.signature)
              && options.equals(other.options);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the fields with the usual multiply-by-31 scheme; a null transformation adds nothing
    // to the hash.
    int result = sourceKey.hashCode();
    result = 31 * result + signature.hashCode();
    result = 31 * result + width;
    result = 31 * result + height;
    if (transformation != null) {
      result = 31 * result + transformation.hashCode();
    }
    result = 31 * result + resourceClass.hashCode();
    result = 31 * result + options.hashCode();
    return result;
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    builder
            .append("ResourceCacheKey{")
            .append("sourceKey=")
            .append(sourceKey)
            .append(", signature=")
            .append(signature)
            .append(", width=")
            .append(width)
            .append(", height=")
            .append(height)
            .append(", decodedResourceClass=")
            .append(resourceClass)
            .append(", transformation='")
            .append(transformation)
            .append('\'')
            .append(", options=")
            .append(options)
            .append('}');
    return builder.toString();
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    // Asks the pool for an 8-byte array and writes width then height big-endian, e.g. width 100
    // and height 200 give 00 00 00 64 00 00 00 C8. The array goes back to the pool at the end.
    byte[] dimensions = arrayPool.get(8, byte[].class);
    ByteBuffer.wrap(dimensions).putInt(width).putInt(height).array();

    // The digest order is signature, source key, size bytes, transformation if any, options, then
    // class name. Changing this order changes the digest of every existing key.
    signature.updateDigest(messageDigest);
    sourceKey.updateDigest(messageDigest);
    messageDigest.update(dimensions);
    if (transformation != null) {
      transformation.updateDigest(messageDigest);
    }
    options.updateDigest(messageDigest);

    byte[] resourceClassBytes = classBytesCache.get(resourceClass);
    if (resourceClassBytes == null) {
      resourceClassBytes = resourceClass.getName().getBytes(CHARSET);
      classBytesCache.put(resourceClass, resourceClassBytes);
    }
    messageDigest.update(resourceClassBytes);

    arrayPool.put(dimensions);
  }
}
