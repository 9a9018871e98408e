/*
 * SSL socket factory that delegates every socket creation and cipher-suite query to the default
 * HttpsURLConnection factory. Each socket it creates is wrapped in a TlsSocketWrapper. All six
 * createSocket overloads follow the same pattern, so the wrapper is applied whichever overload a
 * client calls.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends SSLSocketFactory {
    public final SSLSocketFactory delegate;

    public TlsSocketFactory()
    {
        super();
        // The default factory is captured once, so a later change to HttpsURLConnection's default
        // does not reach this instance.
        this.delegate = HttpsURLConnection.getDefaultSSLSocketFactory();
    }

    @Override
    public final Socket createSocket() throws IOException
    {
        // The cast requires the delegate to return an SSLSocket; otherwise a ClassCastException is
        // thrown.
        return new TlsSocketWrapper((SSLSocket) delegate.createSocket());
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException
    {
        return new TlsSocketWrapper((SSLSocket) delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException
    {
        return new TlsSocketWrapper((SSLSocket) delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException
    {
        return new TlsSocketWrapper((SSLSocket) delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localHost, int localPort) throws IOException
    {
        return new TlsSocketWrapper((SSLSocket) delegate.createSocket(address, port, localHost, localPort));
    }

    @Override
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException
    {
        // Layers TLS over an already connected socket; autoClose is passed through unchanged.
        return new TlsSocketWrapper((SSLSocket) delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public final String[] getDefaultCipherSuites()
    {
        // The reported suites come straight from the delegate.
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites()
    {
        return delegate.getSupportedCipherSuites();
    }
}
