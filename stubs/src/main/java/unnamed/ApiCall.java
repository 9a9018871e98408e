// Stand-in for the Play services common library's internals: the API call that completes its completion source when run on a client connection.
package unnamed;

public abstract class ApiCall<T> {
    public TaskCompletionSource<T> completionSource;

    public ApiCall(int type, TaskCompletionSource<T> source) {
    }

    public abstract void runOn(ApiManager.ClientConnection<?> client);
}
