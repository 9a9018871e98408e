// Stand-in for the material components' internals: the sheet callback (renamed gf) that the sheet behavior's listeners implement.
package unnamed;

public interface gf {
    void a(ox0 behavior);
}
