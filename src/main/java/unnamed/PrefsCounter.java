/*
 * Holds three SharedPreferences keys derived from a prefix, plus a positive interval. reset
 * removes the count and value and writes the current wall-clock time as the start.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PrefsCounter {

  public final MeasurementStore store;
  public final String startKey;
  public final String countKey;
  public final String valueKey;
  public final long interval;

  public PrefsCounter(MeasurementStore store, String prefix, long interval, ConfigHolder clock) {
    this.store = store;
    Preconditions.checkNotNull(prefix);
    Preconditions.checkArgument(interval > 0);
    // For example, prefix "x" gives "x:start", "x:count" and "x:value".
    startKey = prefix.concat(":start");
    countKey = prefix.concat(":count");
    valueKey = prefix.concat(":value");
    this.interval = interval;
  }

  public final void reset() {
    store.initialize();
    if (store.app.clock == null) {
      throw null;
    }
    long currentTimeMillis = System.currentTimeMillis();
    SharedPreferences.Editor edit = store.getPreferences().edit();
    edit.remove(countKey);
    edit.remove(valueKey);
    edit.putLong(startKey, currentTimeMillis);
    // apply commits in memory at once and writes to disk asynchronously.
    edit.apply();
  }
}
