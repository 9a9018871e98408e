package play.vmusic.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.IOException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import play.vmusic.app.Activity.Splash;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Before
  public void startServer() throws IOException {
    Host.start();
  }

  @After
  public void stopServer() {
    Host.stop();
  }

  static String text(View v) {
    StringBuilder out = new StringBuilder();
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

  @Test
  public void firstStartEndsOnHomeTabWithServerLists() {
    Activity screen = Host.settle(Robolectric.buildActivity(Splash.class).setup().get(), 6000);

    assertEquals(MasterActivity.class, screen.getClass());
    String shown = text(screen.getWindow().getDecorView());
    assertTrue(shown, shown.contains("Morning Light"));
    assertTrue(shown, shown.contains("Night Drive"));
  }
}
