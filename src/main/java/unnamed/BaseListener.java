/*
 * Gives LegacyRegistrar subclasses a register that ignores its three arguments and does nothing.
 */
package unnamed;

import android.content.Context;

public abstract class BaseListener implements LegacyRegistrar {
    @Override
    public void register(Context context, ImageLoader imageLoader, ResultCallback resultCallback) {}
}
