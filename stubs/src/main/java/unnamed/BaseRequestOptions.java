// Stand-in for the image-loading library's internals: the self-typed base of request options that SelfTypedBase extends.
package unnamed;

public class BaseRequestOptions<T> {
}
