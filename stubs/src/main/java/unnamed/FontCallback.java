// Stand-in for the material components' internals: the text appearance font callback that the renamed text width cache implements.
package unnamed;

import android.graphics.Typeface;

public abstract class FontCallback {
    public abstract void onFontRetrievalFailed(int reason);

    public abstract void onFontAvailable(Typeface typeface, boolean fake);
}
