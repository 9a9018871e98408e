// Stand-in for the material components' internals: the text appearance whose font the renamed text width cache loads and applies.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public class ResourceFont {
    public Typeface typeface;

    public void load() {
    }

    public void applyPaint(TextPaint paint, Typeface typeface) {
    }

    public void fetch(Context context, FontCallback callback) {
    }

    public void apply(Context context, TextPaint paint, FontCallback callback) {
    }
}
