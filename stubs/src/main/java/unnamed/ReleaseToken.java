// Stand-in for the image-loading library's internals: the argument of Releasable's constructor; only its type is used.
package unnamed;

public class ReleaseToken {
}
