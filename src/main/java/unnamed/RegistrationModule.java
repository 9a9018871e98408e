package unnamed;

import android.content.Context;

/**
 * Deprecated module hook that receives the application context and an {@link EngineConfig}.
 */
@Deprecated
public interface RegistrationModule {
  /**
   * Called with the application context and the engine configuration to register into.
   */
  void register(Context context, EngineConfig engineConfig);
}
