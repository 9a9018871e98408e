// Stand-in for the image-loading library's internals: the calculator of memory cache and pool sizes; only its type is used.
package unnamed;

public class MemorySizeCalculator {
}
