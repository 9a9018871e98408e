/*
 * Builds the app's launcher activity, lets Host.settle follow the screens it opens, and prints the
 * visible view tree of the last one. If launch.click names an id, that view is clicked, the run
 * settles again, and the new screen is printed. The server runs for the whole launch and is
 * stopped in finally.
 */
package play.vmusic.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a unit test (its name does not match Surefire's patterns): the body of {@link Launch}. It
 * starts the stand-in server, then the launcher activity, lets the main looper run until no new
 * screen comes, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchRun {

  @Test
  public void launch() throws Exception {
    Host.start();
    try {
      Application app = RuntimeEnvironment.getApplication();
      // The launcher activity comes from the package manager's launch intent for this package, as
      // a device would resolve it.
      Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
      Class<? extends Activity> cls =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      // The run stops once 6000 ms of clock pass with no new screen.
      Activity activity = Host.settle(Robolectric.buildActivity(cls, intent).setup().get(), 6000);
      print(activity);
      String click = System.getProperty("launch.click");
      if (click != null && !click.isEmpty()) {
        // getIdentifier returns 0 when no id of that name exists; findViewById then gives null,
        // and false is printed.
        int id = activity.getResources().getIdentifier(click, "id", app.getPackageName());
        View v = activity.findViewById(id);
        // Prints whether the view was found and a click listener handled the click.
        System.out.println("Clicking id/" + click + ": " + (v != null && v.performClick()));
        print(Host.settle(activity, 4000));
      }
    } finally {
      Host.stop();
    }
  }

  private static void print(Activity activity) {
    System.out.println("Screen: " + activity.getClass().getName());
    dump(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
  }

  private static void dump(View v, String indent) {
    // A view that is not VISIBLE is skipped together with all its children.
    if (v.getVisibility() != View.VISIBLE) {
      return;
    }
    StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
    if (v.getId() != View.NO_ID) {
      try {
        // getResourceEntryName throws for ids that have no resource entry, and those ids print as
        // "#?".
        line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
      } catch (RuntimeException e) {
        line.append(" #?");
      }
    }
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      line.append(" \"").append(((TextView) v).getText()).append('"');
    }
    System.out.println(line);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      // Each level of depth adds two spaces of indent.
      for (int i = 0; i < g.getChildCount(); i++) {
        dump(g.getChildAt(i), indent + "  ");
      }
    }
  }
}
