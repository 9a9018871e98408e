/*
 * Holds one logged event: its code, wall-clock and uptime timestamps, a raw and a JSON extension
 * payload, a timezone offset and connection info. The constructor sets all seven fields once, and
 * equals, hashCode and toString each cover the same seven, so events built from equal values
 * compare equal and hash alike. The byte array is held by reference, so its contents count in
 * equality and hashing as they are at the moment those are called.
 */
package unnamed;

import java.util.Arrays;

public final class LogEvent extends AbstractLogEvent {
    public final int eventCode;
    public final long eventTimeMs;
    public final long eventUptimeMs;
    public final ConnectionInfo networkConnectionInfo;
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;

    /**
     * Returns true only when all seven fields match: primitives by value, the byte array by
     * content, and the string and connection info through equals after a null check, so two nulls
     * match.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any AbstractLogEvent passes this check, and the casts below require it to be a LogEvent.
        if (obj instanceof AbstractLogEvent) {
            AbstractLogEvent event = (AbstractLogEvent) obj;
            if (this.eventTimeMs == ((LogEvent) event).eventTimeMs && this.eventCode == ((LogEvent) event).eventCode && this.eventUptimeMs == ((LogEvent) event).eventUptimeMs) {
                // Arrays.equals compares element by element, so two distinct arrays with the same
                // bytes match, and two null arrays match as well.
                if (Arrays.equals(this.sourceExtension, ((LogEvent) event).sourceExtension)) {
                    if (this.sourceExtensionJsonProto3 == null) {
                        if (((LogEvent) event).sourceExtensionJsonProto3 != null) {
                            return false;
                        }
                    } else if (!this.sourceExtensionJsonProto3.equals(((LogEvent) event).sourceExtensionJsonProto3)) {
                        return false;
                    }
                    if (this.timezoneOffsetSeconds == ((LogEvent) event).timezoneOffsetSeconds) {
                        if (this.networkConnectionInfo == null) {
                            if (((LogEvent) event).networkConnectionInfo == null) {
                                return true;
                            }
                        } else if (this.networkConnectionInfo.equals(((LogEvent) event).networkConnectionInfo)) {
                            return true;
                        }
                    }
                    return false;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Folds each long into an int by XORing its high and low 32-bit halves, then takes the fields
     * in the same order as equals, alternately XORing the next one in and multiplying by 1000003;
     * a null string or connection info adds 0. Example: eventTimeMs 0x100000002 has low half 2 and
     * high half 1, which fold to 3.
     */
    @Override
    public int hashCode() {
        long j = this.eventTimeMs;
        int hashCode = ((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003 ^ this.eventCode) * 1000003;
        j = this.eventUptimeMs;
        hashCode = ((hashCode ^ ((int) (j ^ (j >>> 32)))) * 1000003 ^ Arrays.hashCode(this.sourceExtension)) * 1000003;
        int i;
        if (this.sourceExtensionJsonProto3 == null) {
            i = 0;
        } else {
            i = this.sourceExtensionJsonProto3.hashCode();
        }
        hashCode = (hashCode ^ i) * 1000003;
        j = this.timezoneOffsetSeconds;
        // The operands of this fold are in the other order, but XOR is symmetric, so it gives the
        // same value as the earlier folds.
        return ((hashCode ^ ((int) ((j >>> 32) ^ j))) * 1000003) ^ (this.networkConnectionInfo == null ? 0 : this.networkConnectionInfo.hashCode());
    }

    /**
     * Arrays.toString prints the extension bytes as signed decimal values, or "null" for a null
     * array.
     */
    @Override
    public String toString() {
        return "LogEvent{eventTimeMs=" + this.eventTimeMs + ", eventCode=" + this.eventCode + ", eventUptimeMs=" + this.eventUptimeMs + ", sourceExtension=" + Arrays.toString(this.sourceExtension) + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds + ", networkConnectionInfo=" + this.networkConnectionInfo + "}";
    }

    /**
     * Stores the given array reference as it is, so later writes to that array by the caller
     * change this event's equals and hashCode results.
     */
    public LogEvent(long eventTimeMs, int eventCode, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneoffsetSeconds, ConnectionInfo networkConnectionInfo) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneoffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
    }

    /**
     * Fields are boxed so unset ones stay null. setEventCode(int) sets eventCode and returns this for
     * chaining.
     */
    public static final class Builder extends AbstractLogEvent.Builder {
        public Integer eventCode;
        public Long eventTimeMs;
        public Long eventUptimeMs;
        public byte[] sourceExtension;
        public String sourceExtensionJsonProto3;
        public ConnectionInfo networkConnectionInfo;
        public Long timezoneOffsetSeconds;

        @Override
        public AbstractLogEvent.Builder setEventCode(int eventCode) {
            this.eventCode = Integer.valueOf(eventCode);
            return this;
        }
    }
}
