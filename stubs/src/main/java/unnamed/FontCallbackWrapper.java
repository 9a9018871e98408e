// Stand-in for the material components' internals: the font callback that the text appearance wraps around a paint and another callback.
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;

public class FontCallbackWrapper extends FontCallback {
    public FontCallbackWrapper(ResourceFont font, TextPaint paint, FontCallback callback) {
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
    }

    @Override
    public void onFontAvailable(Typeface typeface, boolean fake) {
    }
}
