// Stand-in for the Play services common library's internals: the obfuscated API call that completes its source a when run against a client.
package unnamed;

public abstract class mx<T> {
    public ws0<T> a;

    public mx(int type, ws0<T> source) {
    }

    public abstract void b(rw.a<?> client);
}
