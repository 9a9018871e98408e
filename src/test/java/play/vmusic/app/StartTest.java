/*
 * Host starts the server before each test and stops it after; the one test starts the app cold and
 * expects it to settle on MasterActivity showing two titles from the server's lists.
 */
package play.vmusic.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.io.IOException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

  @Test
  public void firstStartEndsOnHomeTabWithServerLists() {
    Activity screen = Screens.start();

    assertEquals(MasterActivity.class, screen.getClass());
    String shown = Screens.text(screen);
    // The screen text is the message, so a failure prints what was shown.
    assertTrue(shown, shown.contains("Morning Light"));
    assertTrue(shown, shown.contains("Night Drive"));
  }
}
