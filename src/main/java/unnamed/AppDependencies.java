package unnamed;

import android.content.Context;

/**
 * Holds the context and both player dependencies. All fields are final and fixed at construction.
 */
public class AppDependencies {

  public final Context           context;
  public final DurationSource exoPlayerDependency;
  public final DurationSource exoSourceDependency;

  public AppDependencies(Context context,
                          DurationSource exoPlayerDependency,
                          DurationSource exoSourceDependency){
    this.context = context;
    this.exoPlayerDependency = exoPlayerDependency;
    this.exoSourceDependency = exoSourceDependency;
  }
}
