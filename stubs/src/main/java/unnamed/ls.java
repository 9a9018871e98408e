// Stand-in for the data-transport library's internals: the obfuscated log event base and its builder a, whose a(int) sets the event code.
package unnamed;

public abstract class ls {
    public abstract static class a {
        public abstract a a(int eventCode);
    }
}
