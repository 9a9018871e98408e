package unnamed;

import android.content.Context;

/**
 * Holds the context and both clocks. All fields are final and fixed at construction.
 */
public class AppDependencies {

  public final Context           context;
  public final DurationSource wallClock;
  public final DurationSource monotonicClock;

  public AppDependencies(Context context,
                          DurationSource wallClock,
                          DurationSource monotonicClock){
    this.context = context;
    this.wallClock = wallClock;
    this.monotonicClock = monotonicClock;
  }
}
