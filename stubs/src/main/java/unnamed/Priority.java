// Stand-in for the image-loading library's internals: the priority of a load; only its type is used.
package unnamed;

public enum Priority {
}
