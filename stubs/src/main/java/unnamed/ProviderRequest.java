// Stand-in for the image-loading library's internals: the request ResultProvider creates; only its type is used.
package unnamed;

public class ProviderRequest {
}
