// Stand-in for the image-loading library's internals: the failure of a load.
package unnamed;

public class LoadException extends Exception {
}
