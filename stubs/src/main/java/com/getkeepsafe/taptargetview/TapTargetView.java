// Stand-in for com.getkeepsafe.taptargetview.TapTargetView: an overlay on the activity's decor view that circles a TapTarget, shows its texts, and reports clicks to its Listener.
package com.getkeepsafe.taptargetview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TapTargetView extends FrameLayout {
    private final TapTarget target;
    private final LinearLayout texts;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    TapTargetView(Context context, TapTarget target, Listener listener) {
        super(context);
        this.target = target;
        setWillNotDraw(false);
        // Any tap counts as a target tap and cancelable is never read; the library reports taps
        // outside the target as a cancel or an outer-circle click.
        setOnClickListener(v -> listener.onTargetClick(this));
        texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(dp(40), 0, dp(40), 0);
        texts.addView(text(target.title, target.titleTextSize, target.titleTextColorRes));
        texts.addView(text(target.description, target.descriptionTextSize, target.descriptionTextColorRes));
        addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public static TapTargetView showFor(Activity activity, TapTarget target, Listener listener) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity is null");
        }
        TapTargetView view = new TapTargetView(activity, target, listener == null ? new Listener() : listener);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public void dismiss(boolean tappedTarget) {
        // tappedTarget is ignored and the overlay is removed at once, without the library's
        // dismiss animation or onTargetDismissed call.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private TextView text(CharSequence value, int sizeSp, int colorRes) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color(colorRes, Color.WHITE));
        if (target.typeface != null) {
            view.setTypeface(target.typeface);
        }
        return view;
    }

    private int color(int colorRes, int fallback) {
        try {
            return colorRes == 0 ? fallback : getContext().getColor(colorRes);
        } catch (Resources.NotFoundException e) {
            return fallback;
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Centre of the target view in this overlay's coordinates. */
    private int[] targetCenter() {
        int[] own = new int[2];
        int[] at = new int[2];
        getLocationInWindow(own);
        target.view.getLocationInWindow(at);
        return new int[] {at[0] - own[0] + target.view.getWidth() / 2, at[1] - own[1] + target.view.getHeight() / 2};
    }

    /** The texts go below the target when it is in the upper half, above it otherwise. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int[] center = targetCenter();
        int height = texts.getMeasuredHeight();
        int gap = dp(target.targetRadius) + dp(16);
        int top = center[1] < (b - t) / 2 ? center[1] + gap : center[1] - gap - height;
        top = Math.max(0, Math.min(b - t - height, top));
        texts.layout(0, top, r - l, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int dim = color(target.dimColorRes, Color.BLACK);
        canvas.drawColor(Color.argb(77, Color.red(dim), Color.green(dim), Color.blue(dim)));
        int[] center = targetCenter();
        float outer = 0;
        for (int x : new int[] {texts.getLeft(), texts.getRight()}) {
            for (int y : new int[] {texts.getTop(), texts.getBottom()}) {
                outer = Math.max(outer, (float) Math.hypot(x - center[0], y - center[1]));
            }
        }
        paint.setColor(color(target.outerCircleColorRes, Color.BLUE));
        paint.setAlpha(Math.round(target.outerCircleAlpha * 255));
        if (target.drawShadow) {
            paint.setShadowLayer(dp(8), 0, dp(2), Color.argb(85, 0, 0, 0));
        }
        canvas.drawCircle(center[0], center[1], outer, paint);
        paint.clearShadowLayer();
        // tintTarget is never read here, though the library tints the target with it.
        if (!target.transparentTarget) {
            paint.setColor(color(target.targetCircleColorRes, Color.WHITE));
            canvas.drawCircle(center[0], center[1], dp(target.targetRadius), paint);
        }
    }

    public static class Listener {
        public void onTargetClick(TapTargetView view) {
            view.dismiss(true);
        }
    }
}
