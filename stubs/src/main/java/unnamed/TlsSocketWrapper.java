// Stand-in for the analytics-measurement library's internals: the socket that TlsSocketFactory wraps each created TLS socket in.
package unnamed;

import java.net.Socket;

import javax.net.ssl.SSLSocket;

public class TlsSocketWrapper extends Socket {
    /**
     * The given SSL socket is dropped here, leaving an unconnected plain Socket, whereas the
     * library's wrapper delegates to it.
     */
    public TlsSocketWrapper(SSLSocket socket) {
    }
}
