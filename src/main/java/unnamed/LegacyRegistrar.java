/*
 * Deprecated single-method contract receiving a context, an image loader and a result callback.
 */
package unnamed;

import android.content.Context;

@Deprecated
public interface LegacyRegistrar {
    void register(Context context, ImageLoader imageLoader, ResultCallback resultCallback);
}
