/*
 * Lets callers check that an object hasn't been released; ReleaseGuard throws
 * IllegalStateException once its flag is set.
 */
package unnamed;

public abstract class Releasable {
    public abstract void verifyNotReleased();

    public Releasable(ReleaseToken token) {
    }

    public static class ReleaseGuard extends Releasable {
        /**
         * Volatile so a release set on one thread is seen by checks on others.
         */
        public volatile boolean released;

        public ReleaseGuard() {
            super(null);
        }

        @Override
        public void verifyNotReleased() {
            if (this.released) throw new IllegalStateException("Already released");
        }
    }
}
