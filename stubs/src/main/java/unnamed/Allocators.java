// Stand-in for the image-loading library's internals: the holder of the allocator interface that ArrayPoolAllocator implements.
package unnamed;

public final class Allocators {
    public interface ArrayAllocator {
    }
}
