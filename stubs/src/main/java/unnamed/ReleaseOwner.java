// Stand-in for an unidentified library's internals: the owner whose release step ReleaseRunnable runs.
package unnamed;

public interface ReleaseOwner {
    void release();
}
