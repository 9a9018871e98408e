package unnamed;

/**
 * Resolves a flag value in order of precedence. An explicit override wins; the default is used
 * before SharedUtils.initialized is set; on the main thread the last refreshed value is used. On a
 * worker thread, resolution first refreshes refreshedValue of every flag in ConfigDefaults.flags
 * from its provider, then returns this flag's own provider value, with the default as fallback.
 */
public final class ConfigFlag<V> {
  public static final Object refreshLock = new Object();

  public final String flagName;
  public final V defaultValue;
  public final V forcedValue;
  public final Supplier<V> provider;

  public final Object lock = new Object();
  public volatile V cachedValue = null;

  public volatile V refreshedValue = null;

  public ConfigFlag(String flagName, V defaultValue, V forcedValue, Supplier<V> provider,
      ConfigOptions configOptions) {
    this.flagName = flagName;
    this.defaultValue = defaultValue;
    this.forcedValue = forcedValue;
    this.provider = provider;
  }

  public final V resolve(V override) {
    synchronized (lock) {
    }

    if (override != null) {
      return override;
    }

    if (SharedUtils.initialized == null) {
      return defaultValue;
    }

    synchronized (refreshLock) {
      if (ThreadUtils.isMainThread()) {
        // A null refreshed value, whether never refreshed or returned as null by the provider,
        // falls back to the default.
        return refreshedValue == null ? this.defaultValue : refreshedValue;
      }
    }

    try {
      for (ConfigFlag flag : ConfigDefaults.flags) {
        // refreshing is only allowed off the main thread
        if (ThreadUtils.isMainThread()) {
          throw new IllegalStateException(
              "Refreshing flag cache must be done on a worker thread.");
        }
        Object value = null;
        try {
          if (flag.provider != null) {
            value = flag.provider.get();
          }
        } catch (IllegalStateException e) {
        }
        synchronized (refreshLock) {
          flag.refreshedValue = value;
        }
      }
    } catch (SecurityException e) {
    }

    Supplier<V> provider = this.provider;
    if (provider == null) {
      return this.defaultValue;
    }
    try {
      return provider.get();
    } catch (SecurityException e) {
      return this.defaultValue;
    } catch (IllegalStateException e) {
      return this.defaultValue;
    }
  }
}
