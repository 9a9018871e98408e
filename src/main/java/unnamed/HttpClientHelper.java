/*
 * Network service component that opens HTTP connections with fixed settings, reads a response body
 * into a byte array and reports whether the device has a connected network. openHttpConnection
 * prepares the connection and readResponseBytes drains it. isNetworkAvailable needs the component
 * to be initialized, because it reads the host's context.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class HttpClientHelper extends ServiceComponent {
    /**
     * Below API 19 a TlsSocketFactory is created and applied to HTTPS connections; from 19 on it
     * stays null and the platform default factory is used.
     */
    public final SSLSocketFactory sslSocketFactory = Build.VERSION.SDK_INT < 19 ? new TlsSocketFactory() : null;

    public HttpClientHelper(TaskQueue taskQueue) {
        super(taskQueue);
    }

    /**
     * Copies the response body in 1024-byte chunks into memory and returns it as one array. The
     * stream is closed on success and on any failure, and the failure is then rethrown.
     */
    public static byte[] readResponseBytes(HttpURLConnection httpURLConnection) throws IOException {
        InputStream inputStream = null;
        byte[] result;
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            inputStream = httpURLConnection.getInputStream();
            while (true) {
                int len = inputStream.read(buffer);
                // Any read result below 1 ends the loop: end of stream (-1) and also a zero-length
                // read.
                if (len > 0) {
                    outStream.write(buffer, 0, len);
                } else {
                    result = outStream.toByteArray();
                    break;
                }
            }
        } catch (Throwable e) {
            // The stream is still null when getInputStream itself threw, so there is nothing to
            // close.
            if (inputStream != null) {
                inputStream.close();
            }
            throw e;
        }
        inputStream.close();
        return result;
    }

    @Override
    public final boolean shouldUseDiskCache() {
        return false;
    }

    /**
     * Opens the connection without connecting yet; a URL whose connection is not HTTP or HTTPS
     * fails with an IOException.
     */
    public final HttpURLConnection openHttpConnection(URL url) throws IOException {
        URLConnection openConnection = url.openConnection();
        if (!(openConnection instanceof HttpURLConnection)) {
            throw new IOException("Failed to obtain HTTP connection");
        }
        // The custom factory is set only when it exists and the connection is HTTPS; plain HTTP
        // connections are left unchanged.
        if (!(this.sslSocketFactory == null || !(openConnection instanceof HttpsURLConnection))) {
            ((HttpsURLConnection) openConnection).setSSLSocketFactory(this.sslSocketFactory);
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
        httpURLConnection.setDefaultUseCaches(false);
        // Timeouts are in milliseconds: 60 s to connect and 61 s between reads.
        httpURLConnection.setConnectTimeout(60000);
        httpURLConnection.setReadTimeout(61000);
        // Redirects are not followed, so a 3xx response reaches the caller as is.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setDoInput(true);
        return httpURLConnection;
    }

    public final boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo;
        checkInitialized();
        ConnectivityManager connectivityManager = (ConnectivityManager) host.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A SecurityException, thrown for example when the network-state permission is missing, is
        // treated as no network.
        try {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            activeNetworkInfo = null;
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
