// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: places a RecyclerView's items in a vertical or horizontal line, optionally from the end.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;

import java.util.List;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int orientation;
    private boolean reverseLayout;
    private int contentLength;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    /** Item 0 at the bottom (vertical) or right (horizontal) end, later items before it. */
    public void setReverseLayout(boolean reverseLayout) {
        // The library returns early when the value is unchanged and throws when called during
        // layout or scroll; this stub does neither and always requests a layout.
        this.reverseLayout = reverseLayout;
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    public int findFirstVisibleItemPosition() {
        if (recyclerView != null) {
            List<RecyclerView.ViewHolder> holders = recyclerView.holders();
            for (int position = 0; position < holders.size(); position++) {
                if (isOnScreen(holders.get(position).itemView)) {
                    return position;
                }
            }
        }
        return -1;
    }

    /** Items per line: 1 here, the span count in a grid. */
    int spanCount() {
        return 1;
    }

    @Override
    boolean isVertical() {
        return orientation == VERTICAL;
    }

    @Override
    void measure(RecyclerView rv, int widthSpec, int heightSpec) {
        boolean vertical = isVertical();
        int spans = spanCount();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int crossPadding = vertical ? rv.getPaddingLeft() + rv.getPaddingRight() : rv.getPaddingTop() + rv.getPaddingBottom();
        int mainPadding = vertical ? rv.getPaddingTop() + rv.getPaddingBottom() : rv.getPaddingLeft() + rv.getPaddingRight();
        int crossMode = View.MeasureSpec.getMode(crossSpec);
        int spanSpec = crossMode == View.MeasureSpec.UNSPECIFIED ? crossSpec : View.MeasureSpec.makeMeasureSpec(
                Math.max(0, View.MeasureSpec.getSize(crossSpec) - crossPadding) / spans, crossMode);
        int mainSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Every adapter item is measured, where the library measures and lays out only the items
        // needed to fill the visible space.
        List<RecyclerView.ViewHolder> holders = rv.holders();
        int total = 0;
        int line = 0;
        int maxCross = 0;
        for (int i = 0; i < holders.size(); i++) {
            View child = holders.get(i).itemView;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int horizontalMargins = lp.leftMargin + lp.rightMargin;
            int verticalMargins = lp.topMargin + lp.bottomMargin;
            if (vertical) {
                child.measure(ViewGroup.getChildMeasureSpec(spanSpec, horizontalMargins, lp.width),
                        ViewGroup.getChildMeasureSpec(mainSpec, verticalMargins, lp.height));
            } else {
                child.measure(ViewGroup.getChildMeasureSpec(mainSpec, horizontalMargins, lp.width),
                        ViewGroup.getChildMeasureSpec(spanSpec, verticalMargins, lp.height));
            }
            line = Math.max(line, mainExtent(child));
            maxCross = Math.max(maxCross, vertical
                    ? child.getMeasuredWidth() + horizontalMargins : child.getMeasuredHeight() + verticalMargins);
            if (i % spans == spans - 1 || i == holders.size() - 1) {
                total += line;
                line = 0;
            }
        }
        contentLength = total + mainPadding;
        int mainSize = View.resolveSize(contentLength, vertical ? heightSpec : widthSpec);
        int crossSize = View.resolveSize(maxCross * spans + crossPadding, crossSpec);
        rv.setMeasured(vertical ? crossSize : mainSize, vertical ? mainSize : crossSize);
    }

    @Override
    void layout(RecyclerView rv, int width, int height) {
        boolean vertical = isVertical();
        int spans = spanCount();
        int crossStart = vertical ? rv.getPaddingLeft() : rv.getPaddingTop();
        int crossSpace = vertical ? width - crossStart - rv.getPaddingRight() : height - crossStart - rv.getPaddingBottom();
        int spanSize = Math.max(0, crossSpace) / spans;
        // Layout direction is never read: the library mirrors a horizontal list, and the spans of
        // a vertical grid, under a right-to-left layout, while here placement always starts at the
        // left or top.
        int position = reverseLayout
                ? (vertical ? height - rv.getPaddingBottom() : width - rv.getPaddingRight())
                : (vertical ? rv.getPaddingTop() : rv.getPaddingLeft());
        List<RecyclerView.ViewHolder> holders = rv.holders();
        for (int first = 0; first < holders.size(); first += spans) {
            int end = Math.min(holders.size(), first + spans);
            int line = 0;
            for (int i = first; i < end; i++) {
                line = Math.max(line, mainExtent(holders.get(i).itemView));
            }
            int lineStart = reverseLayout ? position - line : position;
            for (int i = first; i < end; i++) {
                View child = holders.get(i).itemView;
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cross = crossStart + (i - first) * spanSize + (vertical ? lp.leftMargin : lp.topMargin);
                int main = lineStart + (vertical ? lp.topMargin : lp.leftMargin);
                if (vertical) {
                    child.layout(cross, main, cross + child.getMeasuredWidth(), main + child.getMeasuredHeight());
                } else {
                    child.layout(main, cross, main + child.getMeasuredWidth(), cross + child.getMeasuredHeight());
                }
            }
            position = reverseLayout ? position - line : position + line;
        }
    }

    @Override
    int[] scrollRange(RecyclerView rv) {
        int overflow = Math.max(0, contentLength - (isVertical() ? rv.getHeight() : rv.getWidth()));
        return reverseLayout ? new int[] {-overflow, 0} : new int[] {0, overflow};
    }

    private int mainExtent(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return isVertical()
                ? child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
                : child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }
}
