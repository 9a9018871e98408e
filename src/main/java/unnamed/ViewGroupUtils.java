/*
 * Version-dependent ViewGroup helpers: one picks an overlay wrapper, the other pauses or resumes
 * layout. On API 29 and up suppression is a direct platform call; on 18 to 28 the same call is
 * tried until it once throws NoSuchMethodError; below 18 it is emulated with a shared
 * LayoutTransition that has no animators. The emulation keeps state in LayoutSuppressionCache and
 * in a view tag: suppressing stores the group's own transition in the tag and resuming restores
 * it. Resuming without an earlier suppress leaves the group with no transition at all.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;

import androidx.transition.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewGroupUtils {
    /**
     * Cleared on the first NoSuchMethodError, after which calls on API 18 to 28 do nothing.
     */
    public static boolean suppressLayoutSupported = true;
    public static Method reflectedMethod;
    public static boolean reflectedMethodFetched;

    public static OverlayTarget getTransitionImpl(ViewGroup sceneRoot) {
        if (Build.VERSION.SDK_INT >= 18) {
            return new ViewGroupOverlayWrapper(sceneRoot);
        }
        return LegacyViewGroupOverlay.create(sceneRoot);
    }

    public static void suppressLayout(ViewGroup group, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            group.suppressLayout(suppress);
        } else if (Build.VERSION.SDK_INT >= 18) {
            if (suppressLayoutSupported) {
                try {
                    group.suppressLayout(suppress);
                } catch (NoSuchMethodError e) {
                    // Remembers the failure so the call is not attempted again in this process.
                    suppressLayoutSupported = false;
                }
            }
        } else {
            // Older platforms: freeze layout by swapping in a LayoutTransition without animators
            if (LayoutSuppressionCache.emptyTransition == null) {
                // Created lazily on first use below API 18 and then shared by every group, which
                // lets the identity check further down recognise it.
                LayoutSuppressionCache.emptyTransition = new EmptyLayoutTransition();
                LayoutSuppressionCache.emptyTransition.setAnimator(LayoutTransition.APPEARING,
                        null);
                LayoutSuppressionCache.emptyTransition.setAnimator(LayoutTransition.CHANGE_APPEARING,
                        null);
                LayoutSuppressionCache.emptyTransition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING,
                        null);
                LayoutSuppressionCache.emptyTransition.setAnimator(LayoutTransition.DISAPPEARING,
                        null);
                LayoutSuppressionCache.emptyTransition.setAnimator(LayoutTransition.CHANGING,
                        null);
            }
            if (suppress) {
                LayoutTransition previousTransition = group.getLayoutTransition();
                if (previousTransition != null) {
                    // A running transition is cancelled first through the hidden cancel method,
                    // looked up by reflection only once.
                    if (previousTransition.isRunning()) {
                        if (!LayoutSuppressionCache.cancelMethodFetched) {
                            try {
                                LayoutSuppressionCache.cancelMethod = LayoutTransition.class.getDeclaredMethod("cancel");
                                LayoutSuppressionCache.cancelMethod.setAccessible(true);
                            } catch (NoSuchMethodException e) {
                                Log.i(TAG, "Failed to access cancel method by reflection");
                            }
                            // Marked fetched even on failure, so a missing method is not looked up
                            // again and cancelMethod stays null.
                            LayoutSuppressionCache.cancelMethodFetched = true;
                        }
                        Method cancelMethod = LayoutSuppressionCache.cancelMethod;
                        if (cancelMethod != null) {
                            try {
                                cancelMethod.invoke(previousTransition);
                            } catch (IllegalAccessException e) {
                                Log.i(TAG, "Failed to access cancel method by reflection");
                            } catch (InvocationTargetException e) {
                                Log.i(TAG, "Failed to invoke cancel method by reflection");
                            }
                        }
                    }
                    // Skips saving when the group already holds the shared empty transition, as
                    // after two suppress calls in a row, so the tag keeps the real one.
                    if (previousTransition != LayoutSuppressionCache.emptyTransition) {
                        group.setTag(R.id.transition_layout_save,
                                previousTransition);
                    }
                }
                group.setLayoutTransition(LayoutSuppressionCache.emptyTransition);
            } else {
                // The empty transition is removed first, so after resuming the group holds either
                // the saved transition or none.
                group.setLayoutTransition(null);
                boolean layoutSuppressed = false;
                // The hidden mLayoutSuppressed field is looked up once, with the same
                // fetched-even-on-failure rule as cancel.
                if (!LayoutSuppressionCache.layoutSuppressedFieldFetched) {
                    try {
                        LayoutSuppressionCache.layoutSuppressedField = ViewGroup.class.getDeclaredField("mLayoutSuppressed");
                        LayoutSuppressionCache.layoutSuppressedField.setAccessible(true);
                    } catch (NoSuchFieldException e) {
                        Log.i(TAG, "Failed to access mLayoutSuppressed field by reflection");
                    }
                    LayoutSuppressionCache.layoutSuppressedFieldFetched = true;
                }
                Field layoutSuppressedField = LayoutSuppressionCache.layoutSuppressedField;
                if (layoutSuppressedField != null) {
                    try {
                        // If the field reads true it is reset to false and a fresh requestLayout
                        // follows; if getBoolean throws, layoutSuppressed stays false and no
                        // layout is requested.
                        layoutSuppressed = layoutSuppressedField.getBoolean(group);
                        if (layoutSuppressed) {
                            LayoutSuppressionCache.layoutSuppressedField.setBoolean(group, false);
                        }
                    } catch (IllegalAccessException e) {
                        Log.i(TAG, "Failed to get mLayoutSuppressed field by reflection");
                    }
                }
                if (layoutSuppressed) {
                    group.requestLayout();
                }
                // Restores the transition saved at suppress time and clears the tag, so a second
                // resume restores nothing.
                LayoutTransition previousTransition =
                        (LayoutTransition) group.getTag(R.id.transition_layout_save);
                if (previousTransition != null) {
                    group.setTag(R.id.transition_layout_save, null);
                    group.setLayoutTransition(previousTransition);
                }
            }
        }
    }

    /**
     * Log tag for the reflection failures, which are logged at info level and otherwise ignored.
     */
    private static final String TAG = "ViewGroupUtilsApi14";
}
