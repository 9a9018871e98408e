// Stand-in for the image-loading library's internals: the target interface whose k() AbstractResourceTarget gives an empty body.
package unnamed;

public interface ResourceTarget<Z> {
    void k();
}
