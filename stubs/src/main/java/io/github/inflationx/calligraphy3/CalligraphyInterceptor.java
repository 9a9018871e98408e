// Stand-in for io.github.inflationx.calligraphy3.CalligraphyInterceptor: sets the configured font (from assets) on each inflated TextView.
package io.github.inflationx.calligraphy3;

import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalligraphyInterceptor {
    private static final Map<String, Typeface> FONTS = new HashMap<>();
    private final CalligraphyConfig config;

    public CalligraphyInterceptor(CalligraphyConfig config) {
        this.config = config;
    }

    /** The font named by the view's font attribute, else the default one; a missing asset leaves the view as it is. */
    public View applyFont(View view, AttributeSet attrs) {
        if (!(view instanceof TextView)) {
            return view;
        }
        String path = config.getFontPath();
        // Only the view's own attribute is read before the default is used, while the real
        // interceptor also looks in the view's style, text appearance and theme.
        if (attrs != null && config.getAttrId() != 0) {
            TypedArray values = view.getContext().obtainStyledAttributes(attrs, new int[] {config.getAttrId()});
            String own = values.getString(0);
            values.recycle();
            if (own != null) {
                path = own;
            }
        }
        if (path == null) {
            return view;
        }
        Typeface typeface;
        synchronized (FONTS) {
            typeface = FONTS.get(path);
            if (typeface == null && !FONTS.containsKey(path)) {
                try {
                    typeface = Typeface.createFromAsset(view.getContext().getAssets(), path);
                } catch (RuntimeException e) {
                    typeface = null;
                }
                FONTS.put(path, typeface);
            }
        }
        if (typeface != null) {
            ((TextView) view).setTypeface(typeface);
        }
        return view;
    }
}
