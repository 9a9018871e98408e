/*
 * Abstract base for registration modules: unless a subclass overrides them, it is always enabled
 * and registers nothing with the engine configuration.
 */
package unnamed;

import android.content.Context;

public abstract class AppModule extends BaseListener implements RegistrationModule {
	/**
	 * Enabled by default; the register hook does nothing unless a subclass overrides it.
	 */
	public boolean isEnabled() {
		return true;
	}

	@Override
	public void register(Context context, EngineConfig engineConfig) {
	}
}
