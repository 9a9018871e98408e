/*
 * Opens and reads HTTP connections. openConnection returns an HttpURLConnection set up with fixed
 * timeouts, no default caching and no automatic redirects, and readStream copies a connection's
 * response body into a byte array. Below API level 19, a TlsSocketFactory is installed on HTTPS
 * connections; from 19 on, the platform default factory stays in place.
 */
package unnamed;

import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class HttpUrlFetcher extends ServiceComponent {
    public final SSLSocketFactory sslSocketFactory;

    public HttpUrlFetcher(TaskQueue fetcherRequest) {
        super(fetcherRequest);
        SSLSocketFactory factory;
        if (Build.VERSION.SDK_INT < 19) {
            factory = new TlsSocketFactory();
        } else {
            factory = null;
        }
        this.sslSocketFactory = factory;
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    public final HttpURLConnection openConnection(URL url) throws IOException {
        URLConnection conn = url.openConnection();
        if (!(conn instanceof HttpURLConnection)) {
            // URLs whose connection is not HTTP, such as file: URLs, are rejected with an
            // IOException.
            throw new IOException("Failed to obtain HTTP connection");
        } else if (this.sslSocketFactory != null && (conn instanceof HttpsURLConnection)) {
            ((HttpsURLConnection) conn).setSSLSocketFactory(this.sslSocketFactory);
        }
        HttpURLConnection connection = (HttpURLConnection) conn;
        // setDefaultUseCaches changes the default for connections created afterwards, as well as
        // for this one.
        connection.setDefaultUseCaches(false);
        // Connect timeout is 60000 ms (60 s) and read timeout is 61000 ms (61 s).
        connection.setConnectTimeout(60000);
        connection.setReadTimeout(61000);
        // Redirects are not followed, so a 3xx response reaches the caller unchanged.
        connection.setInstanceFollowRedirects(false);
        connection.setDoInput(true);
        return connection;
    }

    public static byte[] readStream(HttpURLConnection conn) throws IOException {
        InputStream inputStream = null;
        try {
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            inputStream = conn.getInputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                // Copies up to 1024 bytes per read; a read of zero or less ends the loop and
                // returns all bytes gathered so far.
                int read = inputStream.read(buffer);
                if (read > 0) {
                    result.write(buffer, 0, read);
                } else {
                    return result.toByteArray();
                }
            }
        } finally {
            // The stream is closed even when getInputStream or read throws; the connection itself
            // is not disconnected here.
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }
}
