// Stand-in for the analytics-measurement library's internals: the upload file-lock flags interface that FileLockFlag implements.
package unnamed;

public interface FileLockCheck {
    boolean isReady();
}
