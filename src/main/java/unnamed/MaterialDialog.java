/*
 * The constructor builds the whole dialog in code from a Builder. It stacks a vertical root
 * holding a progress and message row, an optional inflated custom view, a hidden length counter
 * and a hidden button bar. Each view is made once and kept in a final field, so later calls such
 * as updateInputCounter and getActionButton only change existing views. Builder setters return the
 * builder for chaining. Fields without setters are read only at construction, so they must be set
 * before show.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A dialog made from a {@link Builder}: an optional progress bar beside the content text, an
 * optional custom view inflated from a layout, an input counter line and a bar of action buttons.
 * The views are built in code; findViewById reaches the custom view's children as soon as the
 * dialog is constructed.
 */
public class MaterialDialog extends Dialog {
    public final Builder builder;
    public final TextView contentView;
    public final ProgressBar progressBar;
    public final View customView;
    public final TextView inputCounter;
    public final Button positiveButton;
    public final Button neutralButton;
    public final Button negativeButton;

    public MaterialDialog(Builder builder) {
        // The dialog may wrap the builder's context in its theme; all views below are made with
        // getContext() so they pick up that theme.
        super(builder.context);
        this.builder = builder;
        Context context = getContext();
        // requestWindowFeature must come before setContentView, which is why setContentView is
        // called near the end of the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 24dp converted to pixels and rounded, for example 60 at density 2.5 (24 × 2.5).
        int padding = dp(context, 24);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        // Progress and content share one row; the row is left out when neither is set.
        LinearLayout contentRow = new LinearLayout(context);
        contentRow.setOrientation(LinearLayout.HORIZONTAL);
        contentRow.setGravity(Gravity.CENTER_VERTICAL);
        contentRow.setPadding(padding, padding, padding, padding);
        if (builder.showProgress) {
            // Indeterminate mode uses the round spinner style, and determinate mode uses the
            // horizontal bar style.
            progressBar = new ProgressBar(context, null, builder.indeterminate
                    ? android.R.attr.progressBarStyle : android.R.attr.progressBarStyleHorizontal);
            progressBar.setIndeterminate(builder.indeterminate);
            if (!builder.indeterminate) {
                progressBar.setMax(builder.progressMax);
            }
            // A determinate bar gets width 0 and weight 1 so it fills the row beside the text. A
            // spinner keeps its natural width and has no weight.
            contentRow.addView(progressBar, new LinearLayout.LayoutParams(
                    builder.indeterminate ? ViewGroup.LayoutParams.WRAP_CONTENT : 0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, builder.indeterminate ? 0 : 1));
        } else {
            progressBar = null;
        }
        contentView = new TextView(context);
        // The platform message id lets callers find the text with findViewById.
        contentView.setId(android.R.id.message);
        contentView.setTextSize(16);
        if (builder.content != null) {
            contentView.setText(builder.content);
        } else {
            contentView.setVisibility(View.GONE);
        }
        if (builder.contentColor != 0) {
            contentView.setTextColor(builder.contentColor);
        }
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (progressBar != null) {
            // The start margin separates the text from the progress bar, and is added only when a
            // bar is present.
            contentParams.setMarginStart(padding);
        }
        contentRow.addView(contentView, contentParams);
        // Hiding the whole row keeps its padding from showing as an empty band at the top.
        if (progressBar == null && builder.content == null) {
            contentRow.setVisibility(View.GONE);
        }
        root.addView(contentRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The custom view keeps its own padding, optionally wrapped in a ScrollView.
        if (builder.customViewRes != 0) {
            FrameLayout frame = new FrameLayout(context);
            // The platform custom id marks the frame that holds the custom view.
            frame.setId(android.R.id.custom);
            // The layout is inflated against the frame without attaching it, so its layout params
            // resolve as FrameLayout params; it is added to the frame or the scroll view just
            // below.
            customView = LayoutInflater.from(context).inflate(builder.customViewRes, frame, false);
            ViewGroup holder = frame;
            // With scrolling on, the view goes into a ScrollView inside the frame, so tall content
            // scrolls within the frame.
            if (builder.wrapInScrollView) {
                ScrollView scrollView = new ScrollView(context);
                frame.addView(scrollView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = scrollView;
            }
            holder.addView(customView);
            root.addView(frame, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            // Null when no layout was given, so callers must check this field before using it.
            customView = null;
        }

        // Stays hidden until updateInputCounter first runs.
        inputCounter = new TextView(context);
        inputCounter.setGravity(Gravity.END);
        inputCounter.setPadding(padding, 0, padding, 0);
        inputCounter.setVisibility(View.GONE);
        root.addView(inputCounter, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Buttons show only once they get a text, so the bar starts hidden.
        LinearLayout buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        buttonBar.setGravity(Gravity.END);
        buttonBar.setVisibility(View.GONE);
        // Buttons are added neutral, negative, then positive, so positive sits at the end of the
        // row; the ids are the platform's button3, button2 and button1.
        neutralButton = actionButton(context, buttonBar, android.R.id.button3);
        negativeButton = actionButton(context, buttonBar, android.R.id.button2);
        positiveButton = actionButton(context, buttonBar, android.R.id.button1);
        root.addView(buttonBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (builder.backgroundColor != 0) {
            root.setBackgroundColor(builder.backgroundColor);
            // The window background gets the same colour, so the whole window uses it and not just
            // the root view.
            getWindow().setBackgroundDrawable(new ColorDrawable(builder.backgroundColor));
        }
        setContentView(root);
        // setCanceledOnTouchOutside(true) also turns cancelable on, so cancelable is set last.
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setCancelable(builder.cancelable);
        if (builder.cancelListener != null) {
            setOnCancelListener(builder.cancelListener);
        }
    }

    /**
     * Each button starts GONE at its natural size. It stays reachable through its field or
     * getActionButton, so callers can set text, listeners and visibility later.
     */
    private static Button actionButton(Context context, LinearLayout bar, int id) {
        Button button = new Button(context);
        button.setId(id);
        button.setVisibility(View.GONE);
        bar.addView(button, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Any value other than NEUTRAL or NEGATIVE, POSITIVE included, returns the positive button.
     */
    public final Button getActionButton(Sentiment which) {
        switch (which) {
            case NEUTRAL:
                return neutralButton;
            case NEGATIVE:
                return negativeButton;
            default:
                return positiveButton;
        }
    }

    /**
     * Shows the current input length; an empty input that is not allowed disables the positive
     * button.
     */
    public void updateInputCounter(int currentLength, boolean emptyDisabled) {
        // The length is shown as given, so 12 shows "12". The positive button's enabled state
        // follows emptyDisabled alone, so the caller passes true for an empty input that is not
        // allowed.
        inputCounter.setText(String.valueOf(currentLength));
        inputCounter.setVisibility(View.VISIBLE);
        positiveButton.setEnabled(!emptyDisabled);
    }

    /** Called with the dialog and the whole current text after each edit of the input. */
    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    /**
     * Holds every setting the constructor reads. A new Builder is cancelable and closes on an
     * outside touch, and has no content, progress or custom view.
     */
    public static class Builder {
        public final Context context;
        public CharSequence content;
        /** 0 keeps the theme's text colour. */
        public int contentColor;
        /** 0 keeps the theme's window background. */
        public int backgroundColor;
        public boolean showProgress;
        public boolean indeterminate;
        public int progressMax;
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        public DialogInterface.OnCancelListener cancelListener;
        public int customViewRes;
        public boolean wrapInScrollView;
        public boolean hasTextListener;
        public InputCallback textListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Null content hides the text line; if there is no progress bar either, the whole row is
         * hidden.
         */
        public Builder setMessage(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder contentColor(int color) {
            this.contentColor = color;
            return this;
        }

        /** Shows a progress bar: a spinner when indeterminate, else a bar running up to max. */
        public Builder progress(boolean indeterminate, int max) {
            this.showProgress = true;
            this.indeterminate = indeterminate;
            // max is used only when indeterminate is false.
            this.progressMax = max;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            // A layoutRes of 0 means no custom view.
            this.customViewRes = layoutRes;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        /** Builds the dialog and puts it on screen. */
        public MaterialDialog show() {
            // Each call builds a fresh dialog from the builder's current fields, so one builder
            // can produce several dialogs.
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
