/*
 * Adapts Uri models to a loader for UrlModel. handles accepts only the http and https schemes.
 * buildLoadData rebuilds the Uri as a UrlModel from its string form and passes width, height and
 * options to the delegate. The nested factory wires this up by asking the registry for the
 * UrlModel to InputStream loader.
 */
package unnamed;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads http and https {@link Uri}s by delegating to a loader for {@link UrlModel}.
 */
public class UriModelLoader<Data> implements ModelLoader {

    public static final Set<String> SCHEMES =
            Collections.unmodifiableSet(
                    new HashSet<>(
                            Arrays.asList(
                                    "http",
                                    "https")
                    ));
    public final ModelLoader<UrlModel, Data> delegate;

    public UriModelLoader(ModelLoader<UrlModel, Data> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handles(Object model) {
        Uri uri = (Uri) model;
        // The set lookup is case sensitive, so a scheme of "HTTP" is not handled. A Uri with no
        // scheme gives null, which the HashSet reports as absent.
        return SCHEMES.contains(uri.getScheme());
    }

    @Override
    public LoadData<Data> buildLoadData(Object model, int width, int height, DecodeOptions options) {
        Uri uri = (Uri)model;
        UrlModel urlModel = new UrlModel(uri.toString());
        return delegate.buildLoadData(urlModel,width,height,options);
    }


    public static class UriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        @Override
        public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry registry) {
            return new UriModelLoader<>(registry.getLoader(UrlModel.class, InputStream.class));
        }

    }
}
