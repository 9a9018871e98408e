package unnamed;

/**
 * Provides decoded resources and can create a request from options.
 */
public interface ResultProvider<T> extends Provider<DecodedResource<T>> {
    ProviderRequest createRequest(Options requestBuilder);
}
