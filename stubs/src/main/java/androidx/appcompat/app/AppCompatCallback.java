// Stand-in for androidx.appcompat.app.AppCompatCallback: what a delegate reports back to its host; nothing is reported here, so it has no members.
package androidx.appcompat.app;

public interface AppCompatCallback {
}
