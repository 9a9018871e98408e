/*
 * Runs LaunchRun.launch through JUnitCore, passing an optional view id name to it as the
 * launch.click system property. It prints each failure's trace to stderr and exits with 0 on
 * success or 1 otherwise.
 */
package play.vmusic.app;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric, outside of a unit test run: {@code mvn -q test-compile exec:exec}
 * (see pom.xml, execution default-cli).
 */
public final class Launch {
  private Launch() {}

  public static void main(String[] args) {
    if (args.length > 0) {
      System.setProperty("launch.click", args[0]);
    }
    Result result = new JUnitCore().run(Request.method(LaunchRun.class, "launch"));
    for (Failure f : result.getFailures()) {
      System.err.println(f.getTrace());
    }
    System.exit(result.wasSuccessful() ? 0 : 1);
  }
}
