/*
 * Provider of resources that can also create a request from decode options.
 */
package unnamed;

public interface ResultProvider<T> extends Provider<Resource<T>> {
    ProviderRequest createRequest(DecodeOptions requestBuilder);
}
