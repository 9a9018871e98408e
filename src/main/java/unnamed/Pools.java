/*
 * Builds object pools that fall back to a factory when empty. create wraps a SimplePool of the
 * given size in a FactoryPool whose reset step does nothing. FactoryPool marks a Poolable's
 * ReleaseGuard as in use on acquire and as released on release, runs the resetter, and then hands
 * the object back to the inner pool.
 */
package unnamed;

import android.util.Log;

public final class Pools {
    public static final Resetter<Object> noOpResetter = new Resetter<Object>() {
        @Override
        public void reset(Object instance) {
        }
    };

    public static <T extends Poolable> Pool<T> create(int maxSize, final Factory<T> factory) {
        Pool<T> pool = new SimplePool<T>(maxSize);
        // The double cast lets the one shared no-op resetter serve every T, since reset never
        // touches its argument.
        Resetter<T> resetter = (Resetter<T>) (Resetter<?>) noOpResetter;
        return new FactoryPool<T>(pool, factory, resetter);
    }

    public static final class FactoryPool<T> implements Pool<T> {
        public final Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public FactoryPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = this.pool.acquire();
            // An empty inner pool returns null, so a fresh instance is created; its class is
            // logged when VERBOSE logging is on for the "FactoryPools" tag.
            if (result == null) {
                result = this.factory.newInstance();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Created new ");
                    sb.append(result.getClass());
                    String stringToPrint = sb.toString();
                    Log.v("FactoryPools", stringToPrint);
                }
            }

            // getPoolState must return a Releasable.ReleaseGuard, or this cast throws
            // ClassCastException.
            if (result instanceof Poolable) {
                ((Releasable.ReleaseGuard) ((Poolable) result).getPoolState()).released = false;
            }

            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Releasable.ReleaseGuard) ((Poolable) instance).getPoolState()).released = true;
            }

            // The resetter runs before the object goes back to the inner pool; the result is
            // whatever that pool's release returns.
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }
    }

    public interface Factory<T> {
        T newInstance();
    }

    public interface Resetter<T> {
        void reset(T instance);
    }

    public interface Poolable {
        Releasable getPoolState();
    }
}
