// Stand-in for the image-loading library's internals: the owner interface that RegistryProvider extends; it has no members here.
package unnamed;

public interface Owner {
}
