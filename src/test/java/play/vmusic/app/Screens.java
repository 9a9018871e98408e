/*
 * Drives the app as a user would, under Robolectric: start builds Splash and hands it to
 * Host.settle, signIn does that and then fills in and clicks a separately built Login, and text
 * flattens what a view tree shows into lines that tests can search.
 */
package play.vmusic.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import org.robolectric.Robolectric;
import play.vmusic.app.Activity.LoginRegister.Login;
import play.vmusic.app.Activity.Splash;

/** What tests do as a user: start the app, sign in, read the screen. */
final class Screens {
  private Screens() {}

  /** Starts the app from its launcher and returns the screen it settles on. */
  static Activity start() {
    return Host.settle(Robolectric.buildActivity(Splash.class).setup().get(), 6000);
  }

  /** Starts the app, then signs in through its login screen; returns the screen it ends on. */
  static Activity signIn(String user, String password) {
    start();
    Login login = Robolectric.buildActivity(Login.class).setup().get();
    ((EditText) login.findViewById(R.id.loginUsername)).setText(user);
    ((EditText) login.findViewById(R.id.loginPassword)).setText(password);
    login.findViewById(R.id.loginButton).performClick();
    return Host.settle(login, 6000);
  }

  /** The text of every visible TextView under v, one a line. */
  static String text(View v) {
    StringBuilder out = new StringBuilder();
    // A hidden view ends the walk for its whole subtree, so text under it is never returned, even
    // from a child that is itself VISIBLE.
    if (v.getVisibility() != View.VISIBLE) {
      return "";
    }
    if (v instanceof TextView) {
      out.append(((TextView) v).getText()).append('\n');
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        out.append(text(((ViewGroup) v).getChildAt(i)));
      }
    }
    return out.toString();
  }

  /**
   * Walking from the decor view covers every view in the window.
   */
  static String text(Activity a) {
    return text(a.getWindow().getDecorView());
  }
}
