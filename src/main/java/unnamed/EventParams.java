/*
 * Immutable event record. The constructor passes appId and name to Preconditions.checkNotEmpty and
 * payload to checkNotNull before storing them, while origin and timestamp are stored unchecked.
 */
package unnamed;

public final class EventParams {
    public final String name;    public final String origin;    public final long timestamp;
    public final String appId;    public final Object payload;

    public EventParams(String appId, String origin, String name, long timestamp, Object payload) {
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotNull(payload);
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.payload = payload;
    }
}
