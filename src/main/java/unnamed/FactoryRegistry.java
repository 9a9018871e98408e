/*
 * Holds a map from data classes to rewindable factories, plus a fallback factory that wraps any
 * data in a holder whose read returns that data unchanged and whose close does nothing.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class FactoryRegistry {

  public static final Rewindable.RewindableFactory<?> EMPTY_FACTORY = new Rewindable.RewindableFactory<Object>() {
    @Override
    public Class<Object> getDataClass() {
      throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public Rewindable<Object> build(Object data) {
      return new ConstantHolder(data);
    }
  };

  public final Map<Class<?>, Rewindable.RewindableFactory<?>>
      factories = new HashMap<>();

  public static final class ConstantHolder implements Rewindable<Object> {
    public final Object data;

    public ConstantHolder(Object data) {
      this.data = data;
    }

    @Override
    public Object read() {
      return data;
    }

    @Override
    public void close() {
      // Do nothing.
    }
  }
}
