// Stand-in for the transition library's internals: the static slots the renamed view group utils use to suppress layout on old platforms.
package unnamed;

import android.animation.LayoutTransition;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class LayoutSuppressionCache {
    public static LayoutTransition emptyTransition;
    public static Method cancelMethod;
    public static boolean cancelMethodFetched;
    public static Field layoutSuppressedField;
    public static boolean layoutSuppressedFieldFetched;
}
