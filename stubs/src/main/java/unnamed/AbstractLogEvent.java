// Stand-in for the data-transport library's internals: the log event base and its builder, whose setEventCode sets the event code.
package unnamed;

public abstract class AbstractLogEvent {
    public abstract static class Builder {
        public abstract Builder setEventCode(int eventCode);
    }
}
