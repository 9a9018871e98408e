/*
 * Runs against one client connection: it removes the entry for key from that client's listeners
 * map and completes the task with TRUE when an entry was removed.
 */
package unnamed;

public final class UnregisterListenerCall
    extends ApiCall<Boolean> {
    public final ListenerKey<?> key;
    public UnregisterListenerCall(ListenerKey<?> key,
                       TaskCompletionSource<Boolean> completionSource) {
        super(4, completionSource);
        this.key = key;
    }

    @Override
	public final void runOn(ApiManager.ClientConnection<?> client) {
		if (client.listeners.remove(this.key) != null) {
			completionSource.setResult(Boolean.TRUE);
			return;
		}

		// Completes with FALSE when the key was not in the client's map.
		completionSource.setResult(Boolean.FALSE);
	}
}
