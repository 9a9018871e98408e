// Stand-in for androidx.appcompat.app.AppCompatDelegate: lets a framework Activity (such as a PreferenceActivity) put its content into the window's content frame and keep a support action bar.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class AppCompatDelegate {
    private final Activity activity;
    private ActionBar actionBar;
    private MenuInflater menuInflater;

    private AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    /**
     * The callback is ignored, unlike the library, which reports action mode events to it.
     */
    public static AppCompatDelegate create(Activity activity, AppCompatCallback callback) {
        return new AppCompatDelegate(activity);
    }

    /** Nothing to swap in: the framework widgets are the ones inflated. */
    public void installViewFactory() {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    /** Puts the window's decor in place, as the support decor is set up after the activity's onCreate. */
    public void onPostCreate(Bundle savedInstanceState) {
        activity.getWindow().getDecorView();
    }

    public void onPostResume() {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setShowHideAnimationEnabled(true);
        }
    }

    /**
     * Always gives a bar, even where the library returns null for a theme without one; this bar
     * shows nothing.
     */
    public ActionBar getSupportActionBar() {
        if (actionBar == null) {
            actionBar = new ActionBar();
        }
        return actionBar;
    }

    public MenuInflater getMenuInflater() {
        if (menuInflater == null) {
            menuInflater = new MenuInflater(activity);
        }
        return menuInflater;
    }

    public void invalidateOptionsMenu() {
        activity.getWindow().invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * Empty, unlike the library, which here turns the bar's show/hide animation back off.
     */
    public void onStop() {
    }

    public void onDestroy() {
    }

    public void setTitle(CharSequence title) {
        activity.getWindow().setTitle(title);
    }

    public void setContentView(int resId) {
        ViewGroup content = contentParent();
        content.removeAllViews();
        LayoutInflater.from(activity).inflate(resId, content);
    }

    public void setContentView(View view) {
        ViewGroup content = contentParent();
        content.removeAllViews();
        content.addView(view);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        ViewGroup content = contentParent();
        content.removeAllViews();
        content.addView(view, params);
    }

    public void addContentView(View view, ViewGroup.LayoutParams params) {
        contentParent().addView(view, params);
    }

    private ViewGroup contentParent() {
        return activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }
}
