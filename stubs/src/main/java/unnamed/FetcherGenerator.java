// Stand-in for the image-loading library's internals: the generator that starts the next data fetcher of a decode job.
package unnamed;

public interface FetcherGenerator {
    boolean startNext();

    void cancel();
}
