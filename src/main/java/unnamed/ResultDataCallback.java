package unnamed;

public final class ResultDataCallback
    extends mx<Boolean> {
    public final vw<?> key;
    public ResultDataCallback(vw<?> key,
                       ws0<Boolean> completionSource) {
        super(4, completionSource);
        this.key = key;
    }

    @Override
	public final void b(rw.a<?> client) {
		if (client.f.remove(this.key) != null) {
			a.b(Boolean.TRUE);
			return;
		}

		// Completes with FALSE when the key was not in the client's map.
		a.b(Boolean.FALSE);
	}
}
