/*
 * Immutable list of font interceptors held in one process-wide slot. A Builder collects them,
 * build copies them into a read-only list, initialize installs the result, and inflation code
 * fetches it with get and calls intercept on each new view.
 */
package unnamed;

import android.util.AttributeSet;
import android.view.View;

import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The font interceptors set up once by MyApplication. LocaleContextWrapper runs them on every view
 * its inflater creates.
 */
public final class CalligraphyHelper {
    /**
     * Volatile, so a helper installed on one thread is seen by inflation on any other thread.
     */
    private static volatile CalligraphyHelper installed;

    private final List<CalligraphyInterceptor> interceptors;

    private CalligraphyHelper(List<CalligraphyInterceptor> interceptors) {
        // Copied, so adding to the Builder after build does not change this helper.
        this.interceptors = Collections.unmodifiableList(new ArrayList<>(interceptors));
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Makes these interceptors the ones applied to inflated views from now on. */
    public static void initialize(CalligraphyHelper helper) {
        installed = helper;
    }

    /** The helper passed to initialize, or null before that. */
    static CalligraphyHelper get() {
        return installed;
    }

    /** Runs each interceptor, in the order added, on a freshly inflated view. */
    View intercept(View view, AttributeSet attrs) {
        // Each interceptor gets the view the one before it returned: with A then B, B works on A's
        // result, and an empty list returns the view unchanged.
        for (CalligraphyInterceptor interceptor : interceptors) {
            view = interceptor.applyFont(view, attrs);
        }
        return view;
    }

    public static final class Builder {
        private final List<CalligraphyInterceptor> interceptors = new ArrayList<>();

        private Builder() {
        }

        public Builder addInterceptor(CalligraphyInterceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public CalligraphyHelper build() {
            return new CalligraphyHelper(interceptors);
        }
    }
}
