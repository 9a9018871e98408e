/*
 * Routes a PreferenceActivity's content views, menu inflater, title and lifecycle events through
 * one AppCompatDelegate, so that AppCompat's action bar and widgets work on a preference screen.
 * Every override reaches the delegate through getDelegate, which builds it on first use. onCreate
 * installs the delegate's view factory and runs its create step before the platform's own
 * onCreate. The other lifecycle callbacks call super first and then forward the event to the
 * delegate.
 */
package play.vmusic.app;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;

/**
 * A {@link android.preference.PreferenceActivity} which implements and proxies the necessary calls
 * to be used with AppCompat.
 */
public abstract class AppCompatPreferenceActivity extends PreferenceActivity {
    /**
     * Null until getDelegate first runs; because the field is public, an instance assigned from
     * outside before then is used instead of a new one.
     */
    public AppCompatDelegate delegate;

    /**
     * The delegate finishes its setup after the activity's create, and again after each resume.
     */
    @Override
    public void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        this.getDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        this.getDelegate().onPostResume();
        // Runs after every resume; the support action bar is null when the theme supplies none, so
        // its show/hide animation is only switched on when one exists.
        final ActionBar actionBar = this.getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setShowHideAnimationEnabled(true);
        }
    }

    /**
     * Builds the delegate on the first call, with no AppCompatCallback, and returns that same
     * instance afterwards; being final, subclasses cannot swap it.
     */
    public final AppCompatDelegate getDelegate() {
        if (this.delegate == null) {
            this.delegate = AppCompatDelegate.create(this, null);
        }
        return this.delegate;
    }

    @Override
    public void addContentView(final View view, final ViewGroup.LayoutParams params) {
        this.getDelegate().addContentView(view, params);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return this.getDelegate().getMenuInflater();
    }

    @Override
    public void invalidateOptionsMenu() {
        this.getDelegate().invalidateOptionsMenu();
    }

    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        this.getDelegate().onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // AppCompat's view factory has to be installed before super.onCreate, which is why these
        // two delegate calls come first here, unlike the other callbacks.
        this.getDelegate().installViewFactory();
        this.getDelegate().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.getDelegate().onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.getDelegate().onStop();
    }

    @Override
    public void onTitleChanged(final CharSequence title, final int color) {
        super.onTitleChanged(title, color);
        // The title is copied into the delegate so the support action bar shows the same text as
        // the platform title.
        this.getDelegate().setTitle(title);
    }

    @Override
    public void setContentView(final int resId) {
        // All three setContentView forms hand the view to the delegate, which places it inside its
        // own decor layout.
        this.getDelegate().setContentView(resId);
    }

    @Override
    public void setContentView(final View view) {
        this.getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(final View view, final ViewGroup.LayoutParams params) {
        this.getDelegate().setContentView(view, params);
    }
}
