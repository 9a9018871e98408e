// Stand-in for the Play services common library's internals: the client options a service client is built with.
package unnamed;

public class ClientOptions {
    public static ClientOptions DEFAULT_OPTIONS;
}
