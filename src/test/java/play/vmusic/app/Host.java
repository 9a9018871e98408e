/*
 * Keeps the single running HTTP server in a static field shared by all tests, and advances the
 * test clock. start and stop bracket each test; restartServerWith swaps in edited data. run idles
 * the main looper in 50 ms steps with short real sleeps, so that the app's background HTTP threads
 * can finish between steps. next and settle start the activities the app asked for.
 */
package play.vmusic.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import stubserver.StubServer;

/**
 * The host's part of a run under Robolectric, nothing of the app's: the stand-in server on a free
 * loopback port with the JVM proxy settings pointing at it, media info for the media player, the
 * clock, and starting the activities that the app asks for.
 */
public final class Host {
  /**
   * Null while the server is stopped; tests call reply on it directly.
   */
  public static StubServer server;

  private Host() {}

  public static void start() throws IOException {
    // Port 0 lets the system pick a free port, which port() then reports.
    server = StubServer.start(0);
    System.setProperty("http.proxyHost", "127.0.0.1");
    // With the proxy set, every plain http request the app makes reaches this server, whatever
    // host the URL names.
    System.setProperty("http.proxyPort", String.valueOf(server.port()));
    // Every media source reports a 60000 ms duration to the shadow media player.
    ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
  }

  public static void stop() {
    // The null check lets stop be called twice, or without a start.
    if (server != null) {
      server.stop();
      server = null;
    }
  }

  /** Restarts the stand-in server on a copy of its data with one line changed. */
  public static void restartServerWith(String line, String replacement) throws IOException {
    // Always reads the default data file relative to the working directory, never an earlier
    // edited copy.
    String data = Files.readString(Path.of("stubs/server/data.txt"));
    // Throws when the text is absent, so a test never runs on data it assumed was changed.
    if (!data.contains(line)) {
      throw new IllegalArgumentException(line);
    }
    Path copy = Files.createTempFile("stub-data", ".txt");
    // String.replace changes every occurrence of line, not just the first one.
    Files.writeString(copy, data.replace(line, replacement));
    stop();
    System.setProperty("stubserver.data", copy.toString());
    try {
      start();
    } finally {
      // The property is cleared and the copy deleted whether start succeeds or throws, so a later
      // plain start uses the default data.
      System.clearProperty("stubserver.data");
      Files.delete(copy);
    }
  }

  /** Lets ms of clock time pass on the main looper, in steps, while the app's threads work. */
  public static void run(long ms) {
    // One 50 ms step per started 50 ms: run(200) takes 4 steps, and run(120) takes 3 steps, that
    // is 150 ms.
    for (long t = 0; t < ms; t += 50) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      try {
        // idleFor only moves the shadow clock; the real 5 ms pause gives worker threads time to
        // post their results.
        Thread.sleep(5);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
  }

  /** Starts the activity that the app asked for last, or returns null when it asked for none. */
  public static Activity next() {
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    // An implicit Intent, such as a view Intent for a URL, has no component and is not built.
    if (intent == null || intent.getComponent() == null) {
      return null;
    }
    try {
      Class<? extends Activity> cls =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      // setup takes the new activity through create, start and resume.
      return Robolectric.buildActivity(cls, intent).setup().get();
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Runs the clock and starts each activity the app asks for, until none is asked for in ms. */
  public static Activity settle(Activity current, long ms) {
    // Each newly started activity becomes current and gets another ms of clock; the loop returns
    // once a whole period passes with no new start.
    while (true) {
      run(ms);
      Activity started = next();
      if (started == null) {
        return current;
      }
      current = started;
    }
  }
}
