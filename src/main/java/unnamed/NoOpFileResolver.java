/*
 * Resolves nothing: resolve never calls the callback, and getFile returns null for any key.
 */
package unnamed;

import java.io.File;

public class NoOpFileResolver implements FileResolver {
	@Override
	public void resolve(final CacheKey cacheKey, final FileResolver.FileResolverCallback callback) {
	}

	@Override
	public File getFile(final CacheKey cacheKey) {
		return null;
	}
}
