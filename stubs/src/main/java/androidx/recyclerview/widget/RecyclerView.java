// Stand-in for androidx.recyclerview.widget.RecyclerView: a list that creates and binds one holder per adapter item, lets its LayoutManager place them, and scrolls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter<?> adapter;
    private LayoutManager layout;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private boolean itemsStale;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.observers.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observers.add(this);
        }
        removeAllViews();
        holders.clear();
        itemsChanged();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (this.layout != null) {
            this.layout.recyclerView = null;
        }
        this.layout = layout;
        if (layout != null) {
            // The library throws IllegalArgumentException when the layout manager is already
            // attached to another RecyclerView; here it is taken over, and the old RecyclerView
            // still holds it.
            layout.recyclerView = this;
        }
        scrollTo(0, 0);
        itemsChanged();
    }

    public boolean hasFixedSize() {
        // Always false, as the stub has no setHasFixedSize; false is also the library's default.
        return false;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public String exceptionLabel() {
        // The library's label also appends ", context:" and the context.
        return " " + super.toString() + ", adapter:" + adapter + ", layout:" + layout;
    }

    /** Scrolls along the layout's axis within the content and reports the distance moved to the scroll listeners. */
    @Override
    public void scrollBy(int x, int y) {
        if (layout == null) {
            return;
        }
        boolean vertical = layout.isVertical();
        int current = vertical ? getScrollY() : getScrollX();
        int target = clampScroll(current + (vertical ? y : x));
        int moved = target - current;
        if (moved == 0) {
            return;
        }
        // The library keeps getScrollX and getScrollY at 0 and offsets its children, and its
        // scrollTo only logs; this stub moves the view's own scroll offset.
        if (vertical) {
            scrollTo(getScrollX(), target);
        } else {
            scrollTo(target, getScrollY());
        }
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, vertical ? 0 : moved, vertical ? moved : 0);
        }
    }

    void itemsChanged() {
        itemsStale = true;
        requestLayout();
        invalidate();
    }

    List<ViewHolder> holders() {
        return holders;
    }

    void setMeasured(int width, int height) {
        setMeasuredDimension(width, height);
    }

    /** One holder per item: existing holders are bound again, missing ones created, surplus ones dropped. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void bindItems() {
        itemsStale = false;
        int count = adapter == null ? 0 : adapter.getItemCount();
        while (holders.size() > count) {
            removeViewInLayout(holders.remove(holders.size() - 1).itemView);
        }
        for (int position = 0; position < count; position++) {
            if (position == holders.size()) {
                holders.add(adapter.onCreateViewHolder(this, 0));
            }
            View itemView = holders.get(position).itemView;
            if (itemView.getParent() == null) {
                LayoutParams params = itemView.getLayoutParams();
                if (!checkLayoutParams(params)) {
                    params = params == null ? generateDefaultLayoutParams() : generateLayoutParams(params);
                }
                addViewInLayout(itemView, Math.min(position, getChildCount()), params, true);
            }
            ((Adapter) adapter).onBindViewHolder(holders.get(position), position);
        }
    }

    private int clampScroll(int scroll) {
        int[] range = layout.scrollRange(this);
        return Math.max(range[0], Math.min(range[1], scroll));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (layout == null) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        if (itemsStale) {
            bindItems();
        }
        layout.measure(this, widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layout == null) {
            return;
        }
        layout.layout(this, r - l, b - t);
        // No onScrolled(0, 0) is sent after a layout that changes the visible items, as the
        // library does; listeners hear only of scrollBy moves.
        if (layout.isVertical()) {
            scrollTo(getScrollX(), clampScroll(getScrollY()));
        } else {
            scrollTo(clampScroll(getScrollX()), getScrollY());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams
                ? new MarginLayoutParams((MarginLayoutParams) params) : new MarginLayoutParams(params);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> observers = new ArrayList<>(1);

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            for (RecyclerView recyclerView : observers) {
                // A call during layout or scroll is not rejected here, though the library throws
                // IllegalStateException for it.
                recyclerView.itemsChanged();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** Places the item views; getChildCount counts the items on screen, as a recycling list holds only those. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        abstract boolean isVertical();

        abstract void measure(RecyclerView recyclerView, int widthSpec, int heightSpec);

        abstract void layout(RecyclerView recyclerView, int width, int height);

        /** {lowest, highest} scroll offset along the axis. */
        abstract int[] scrollRange(RecyclerView recyclerView);

        public int getChildCount() {
            int count = 0;
            if (recyclerView != null) {
                for (ViewHolder holder : recyclerView.holders) {
                    if (isOnScreen(holder.itemView)) {
                        count++;
                    }
                }
            }
            return count;
        }

        public int getItemCount() {
            Adapter<?> adapter = recyclerView == null ? null : recyclerView.adapter;
            return adapter == null ? 0 : adapter.getItemCount();
        }

        boolean isOnScreen(View child) {
            RecyclerView rv = recyclerView;
            if (rv == null || child.getParent() != rv || child.getVisibility() == View.GONE) {
                return false;
            }
            int left = child.getLeft() - rv.getScrollX();
            int top = child.getTop() - rv.getScrollY();
            return left < rv.getWidth() && left + child.getWidth() > 0
                    && top < rv.getHeight() && top + child.getHeight() > 0;
        }
    }
}
