/*
 * One blocking call that turns a request into a raw NetworkResponse or throws ApiException.
 */
package unnamed;

/**
 * Performs a request and returns its raw reply.
 */
public interface Network {

    NetworkResponse performRequest(ApiRequest<?> request) throws ApiException;
}
