// Stand-in for the image-loading library's internals: the transformation of a resource, which is also a cache key.
package unnamed;

import android.content.Context;

public interface Transformation<T> extends CacheKey {
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
