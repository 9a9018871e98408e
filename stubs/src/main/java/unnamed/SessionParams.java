// Stand-in for the analytics-measurement library's internals: one screen session's record; the files use it as a type only.
package unnamed;

public class SessionParams {
}
