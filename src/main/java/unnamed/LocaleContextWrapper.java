/*
 * Builds an activity's base context. wrap first gives the context the stored language through
 * LocaleHelper, and this wrapper then answers the layout-inflater service with one cached
 * FontInflater. That inflater installs a FontFactory as its Factory2, which creates each view
 * itself, resolves bare tag names through a fixed package order and passes the view to
 * CalligraphyHelper.intercept. Inflaters cloned from it reuse the copied factory instead of
 * installing another.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * An activity's base context: its configuration has the stored language (LocaleHelper), and its
 * inflater gives each inflated view to the font interceptors set up in MyApplication
 * (CalligraphyHelper), so text views get the app's font.
 */
public class LocaleContextWrapper extends ContextWrapper {
    private LayoutInflater inflater;

    private LocaleContextWrapper(Context base) {
        super(base);
    }

    public static Context wrap(Context base) {
        // The language is read from preferences once, when the wrapper is made, so a later
        // LocaleHelper.setLocale does not change a context that is already wrapped.
        return new LocaleContextWrapper(LocaleHelper.Companion.wrap(base, LocaleHelper.selectedLanguage(base)));
    }

    @Override
    public Object getSystemService(String name) {
        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            // Created on first request and cached, so every caller of this context gets the same
            // inflater and the factory is installed only once.
            if (inflater == null) {
                // The base context is asked here, not this one, so the lookup cannot come back
                // into this method and recurse.
                inflater = new FontInflater(LayoutInflater.from(getBaseContext()), this, true);
            }
            return inflater;
        }
        // Every other service name is served by the base context as usual.
        return super.getSystemService(name);
    }

    /** An inflater whose first factory creates the view itself and runs the font interceptors on it. */
    private static final class FontInflater extends LayoutInflater {
        /** Where a tag without a package is looked up before android.view., as the platform's own inflater does. */
        private static final String[] PREFIXES = {"android.widget.", "android.webkit.", "android.app."};

        FontInflater(LayoutInflater original, Context context, boolean hook) {
            super(original, context);
            if (hook) {
                // setFactory2 throws IllegalStateException when a factory is already set, so only
                // the inflater created with hook true calls it.
                setFactory2(new FontFactory(this));
            }
        }

        /** A clone copies the factory already set, so it is not set twice. */
        @Override
        public LayoutInflater cloneInContext(Context newContext) {
            return new FontInflater(this, newContext, false);
        }

        @Override
        protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
            // Prefixes are tried in order. TextView resolves as android.widget.TextView on the
            // first try, while WebView fails under android.widget. and resolves under
            // android.webkit.
            for (String prefix : PREFIXES) {
                try {
                    return createView(name, prefix, attrs);
                } catch (ClassNotFoundException e) {
                    // try the next package
                }
            }
            // The base implementation tries the android.view. prefix, for tags such as
            // SurfaceView.
            return super.onCreateView(name, attrs);
        }
    }

    private static final class FontFactory implements LayoutInflater.Factory2 {
        private final LayoutInflater inflater;

        FontFactory(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        /** Null (the next factory, then the inflater, creates it) for a tag that is no view class, such as fragment. */
        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            CalligraphyHelper fonts = CalligraphyHelper.get();
            // With no CalligraphyHelper instance the factory returns null and normal inflation
            // takes over, so views get no font handling.
            if (fonts == null) {
                return null;
            }
            View view = null;
            // A tag containing a dot is a full class name and is created as written. A bare tag
            // follows the same prefix order as FontInflater, with android.view. last.
            if (name.indexOf('.') != -1) {
                view = create(context, name, null, attrs);
            } else {
                for (int i = 0; view == null && i < FontInflater.PREFIXES.length; i++) {
                    view = create(context, name, FontInflater.PREFIXES[i], attrs);
                }
                if (view == null) {
                    view = create(context, name, "android.view.", attrs);
                }
            }
            // Null when every lookup failed, leaving creation to the next factory or the inflater;
            // only views created here pass through intercept.
            return view == null ? null : fonts.intercept(view, attrs);
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }

        private View create(Context context, String name, String prefix, AttributeSet attrs) {
            try {
                // Only ClassNotFoundException means a wrong prefix and moves on to the next one;
                // other construction failures propagate out of inflation.
                return inflater.createView(context, name, prefix, attrs);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
    }
}
