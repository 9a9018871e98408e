// Stand-in for an unidentified library's internals: the owner (renamed ms0) whose release step the renamed release runnable runs.
package unnamed;

public interface ms0 {
    void c();
}
