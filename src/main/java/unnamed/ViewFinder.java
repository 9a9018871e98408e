/*
 * Finds children of a container whose edges stand in chosen relations to the parent's edges,
 * reading positions through a ViewAccessor. Each test writes the parent and child edges plus a
 * flag mask into one shared BoundsCheck, whose matches() compares four edge pairs. findView walks
 * a range of child indices, while matchesView tests a single view. Calls must not overlap, since
 * each one rewrites that shared BoundsCheck.
 */
package unnamed;

import android.view.View;

public class ViewFinder {
    public final ViewAccessor accessor;
    public BoundsCheck boundsCheck;

    /**
     * Walks the children from fromIndex towards toIndex. Returns the first child matching
     * preferredFlags, otherwise the last child matching acceptableFlags, or null.
     */
    public View findView(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        View backwardMatch;
        View forwardMatch;
        int parentStart = this.accessor.getParentStart();
        int parentEnd = this.accessor.getParentEnd();
        // toIndex is exclusive in both directions; when fromIndex equals toIndex the else loop
        // runs zero times and null is returned.
        if (toIndex > fromIndex) {
            forwardMatch = null;
            backwardMatch = null;
            for (int index = fromIndex; index != toIndex; index++) {
                View childAt = this.accessor.getChildAt(index);
                int viewStart = this.accessor.getViewStart(childAt);
                int viewEnd = this.accessor.getViewEnd(childAt);
                this.boundsCheck.parentStart = parentStart;
                this.boundsCheck.parentEnd = parentEnd;
                this.boundsCheck.viewStart = viewStart;
                this.boundsCheck.viewEnd = viewEnd;
                // A zero mask skips the test, so with preferredFlags 0 nothing is returned early.
                if (preferredFlags != 0) {
                    BoundsCheck boundsCheck = this.boundsCheck;
                    boundsCheck.flags = 0;
                    boundsCheck.flags |= preferredFlags;
                    if (boundsCheck.matches()) {
                        return childAt;
                    }
                }
                if (acceptableFlags != 0) {
                    BoundsCheck acceptableCheck = this.boundsCheck;
                    acceptableCheck.flags = 0;
                    acceptableCheck.flags |= acceptableFlags;
                    if (acceptableCheck.matches()) {
                        // Later matches replace earlier ones, so the ascending walk keeps the
                        // highest-index acceptable child.
                        forwardMatch = childAt;
                    }
                }
            }
        } else {
            forwardMatch = null;
            backwardMatch = null;
            for (int index = fromIndex; index != toIndex; index--) {
                View childAt = this.accessor.getChildAt(index);
                int viewStart = this.accessor.getViewStart(childAt);
                int viewEnd = this.accessor.getViewEnd(childAt);
                this.boundsCheck.parentStart = parentStart;
                this.boundsCheck.parentEnd = parentEnd;
                this.boundsCheck.viewStart = viewStart;
                this.boundsCheck.viewEnd = viewEnd;
                if (preferredFlags != 0) {
                    BoundsCheck boundsCheck = this.boundsCheck;
                    boundsCheck.flags = 0;
                    boundsCheck.flags |= preferredFlags;
                    if (boundsCheck.matches()) {
                        return childAt;
                    }
                }
                if (acceptableFlags != 0) {
                    BoundsCheck acceptableCheck = this.boundsCheck;
                    acceptableCheck.flags = 0;
                    acceptableCheck.flags |= acceptableFlags;
                    if (acceptableCheck.matches()) {
                        // In the descending walk the same overwrite keeps the lowest-index
                        // acceptable child reached.
                        backwardMatch = childAt;
                    }
                }
            }
        }
        // Each call sets only one of the two variables, so this returns whichever one the chosen
        // walk filled.
        return backwardMatch != null ? backwardMatch : forwardMatch;
    }

    public boolean matchesView(View view, int flags) {
        BoundsCheck viewCheck = this.boundsCheck;
        int parentStart = this.accessor.getParentStart();
        int parentEnd = this.accessor.getParentEnd();
        int viewStart = this.accessor.getViewStart(view);
        int viewEnd = this.accessor.getViewEnd(view);
        viewCheck.parentStart = parentStart;
        viewCheck.parentEnd = parentEnd;
        viewCheck.viewStart = viewStart;
        viewCheck.viewEnd = viewEnd;
        // A zero mask returns false without testing, unlike matches() with flags 0, which accepts
        // every view.
        if (flags != 0) {
            BoundsCheck flagCheck = this.boundsCheck;
            flagCheck.flags = 0;
            flagCheck.flags |= flags;
            if (flagCheck.matches()) {
                return true;
            }
        }
        return false;
    }

    public interface ViewAccessor {
        View getChildAt(int i);

        int getParentEnd();

        int getParentStart();

        int getViewEnd(View view);

        int getViewStart(View view);
    }

    /**
     * Holds one parent range, one view range and a mask; ViewFinder writes all five fields before
     * each matches() call.
     */
    public static class BoundsCheck {
        public int flags = 0;
        public int parentEnd;
        public int parentStart;
        public int viewStart;
        public int viewEnd;

        // Each 4-bit group of flags holds the allowed compare() results for one edge pair.
        public boolean matches() {
            // Example: flags 3 | 24576 = 24579 accepts viewStart >= parentStart and viewEnd <=
            // parentEnd; parent 0..100 and view 10..90 give compare results 1 and 4 << 12, both
            // inside the mask.
            int startStart = this.flags;
            // Mask 7 checks viewStart against parentStart, where the value 1 means greater, 2
            // equal and 4 less; an empty group is skipped.
            if ((startStart & 7) != 0 && (startStart & compare(this.viewStart, this.parentStart)) == 0) {
                return false;
            }
            int startEnd = this.flags;
            // Mask 112 holds the same three values shifted by 4, for viewStart against parentEnd.
            if ((startEnd & 112) != 0 && (startEnd & (compare(this.viewStart, this.parentEnd) << 4)) == 0) {
                return false;
            }
            int endStart = this.flags;
            // Mask 1792 holds them shifted by 8, for viewEnd against parentStart.
            if ((endStart & 1792) != 0 && (endStart & (compare(this.viewEnd, this.parentStart) << 8)) == 0) {
                return false;
            }
            int endEnd = this.flags;
            // Mask 28672 holds them shifted by 12, for viewEnd against parentEnd; an empty group
            // passes, so flags 0 matches every view.
            if ((endEnd & 28672) == 0 || (endEnd & (compare(this.viewEnd, this.parentEnd) << 12)) != 0) {
                return true;
            }
            return false;
        }

        /**
         * The result has exactly one bit set, so it can be ANDed with a flag group; the fourth bit
         * of each group is never produced.
         */
        public int compare(int value, int bound) {
            if (value > bound) {
                return 1;
            }
            if (value == bound) {
                return 2;
            }
            return 4;
        }
    }

    public ViewFinder(ViewAccessor viewAccessor) {
        this.accessor = viewAccessor;
        // One BoundsCheck is created per finder and reused by every search.
        this.boundsCheck = new BoundsCheck();
    }
}
