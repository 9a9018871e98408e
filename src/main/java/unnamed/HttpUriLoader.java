/*
 * Adapts Uri models to a loader that works on UrlModel. handles accepts only http and https Uris.
 * buildLoadData converts the Uri to its string form and forwards width, height and options
 * unchanged to the delegate. The Factory fetches that delegate from the registry each time it
 * builds a loader.
 */
package unnamed;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HttpUriLoader implements ModelLoader<Uri, InputStream> {

    public static final Set<String> SUPPORTED_SCHEMES =
            Collections.unmodifiableSet(
                    new HashSet<>(Arrays.asList("http", "https")));

    public final ModelLoader<UrlModel, InputStream> delegate;

    public HttpUriLoader(ModelLoader<UrlModel, InputStream> delegate) {
        this.delegate = delegate;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Uri model, int width, int height,
                                              DecodeOptions options) {
        return delegate.buildLoadData(new UrlModel(model.toString()), width,
                height, options);
    }

    @Override
    public boolean handles(Uri model) {
        // The scheme match is case-sensitive, so "HTTPS" is not handled; a Uri with no scheme
        // gives null, which the set does not contain.
        return SUPPORTED_SCHEMES.contains(model.getScheme());
    }

    /**
     * Factory for {@link HttpUriLoader}s.
     */
    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        @Override
        public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry registry) {
            return new HttpUriLoader(registry.getLoader(UrlModel.class, InputStream.class));
        }
    }
}
