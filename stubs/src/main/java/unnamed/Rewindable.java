// Stand-in for the image-loading library's internals: the data rewinder: hands out its data from the start again, then is closed.
package unnamed;

import java.io.IOException;

public interface Rewindable<T> {
    T read() throws IOException;

    void close();

    interface RewindableFactory<T> {
        Rewindable<T> build(T data);

        Class<T> getDataClass();
    }
}
