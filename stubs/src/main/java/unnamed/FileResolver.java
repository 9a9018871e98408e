// Stand-in for the image-loading library's internals: the disk cache: a file per key.
package unnamed;

import java.io.File;

public interface FileResolver {
    void resolve(CacheKey key, FileResolverCallback callback);

    File getFile(CacheKey key);

    interface Factory {
    }

    interface Listener {
    }

    interface FileResolverCallback {
    }
}
