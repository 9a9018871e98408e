package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's asynchronous HTTP client. A request is sent as a POST: its parameters go in an
 * application/x-www-form-urlencoded body, or in a multipart/form-data body when they carry files.
 * The work runs on a background thread, and the callback is called on that same thread, so
 * callers move to the UI thread themselves (runOnUiThread).
 */
public class HttpClient {

    /** Used when a request leaves its timeout at 0. */
    static final int DEFAULT_TIMEOUT = 30000;

    private static HttpClient instance;

    private final Executor executor;

    HttpClient() {
        final AtomicInteger count = new AtomicInteger();
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "HttpClient-" + count.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        });
    }

    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    /**
     * Sends the request on a background thread. The callback is called exactly once, on that
     * thread: with the exception (and no body) when the request fails, else with the response
     * and the body as text.
     */
    public void execute(final HttpRequest request, final HttpCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                HttpResponse response = null;
                String body = null;
                HttpURLConnection connection = null;
                try {
                    connection = open(request);
                    int code = connection.getResponseCode();
                    response = new HttpResponse();
                    InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                    String text = in == null ? "" : readText(in);
                    if (code >= 400) {
                        error = new IOException("HTTP " + code + " from " + request.url);
                    } else {
                        body = text;
                    }
                } catch (Exception e) {
                    error = e;
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                if (callback != null) {
                    callback.onResult(error, response, body);
                }
            }
        });
    }

    private static HttpURLConnection open(HttpRequest request) throws IOException {
        URLConnection urlConnection = new URL(request.url).openConnection();
        if (!(urlConnection instanceof HttpURLConnection)) {
            throw new IOException("Not an HTTP URL: " + request.url);
        }
        HttpURLConnection connection = (HttpURLConnection) urlConnection;
        int timeout = request.timeout > 0 ? request.timeout : DEFAULT_TIMEOUT;
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setUseCaches(false);
        connection.setRequestMethod(request.method);
        RequestParams params = request.params;
        if (params == null || !"POST".equals(request.method)) {
            return connection;
        }
        byte[] payload;
        String contentType;
        if (params.fileParts != null && !params.fileParts.isEmpty()) {
            String boundary = "----HttpClient" + UUID.randomUUID().toString().replace("-", "");
            contentType = "multipart/form-data; boundary=" + boundary;
            payload = multipartBody(params, boundary);
        } else {
            contentType = "application/x-www-form-urlencoded; charset=UTF-8";
            payload = formBody(params);
        }
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", contentType);
        connection.setFixedLengthStreamingMode(payload.length);
        OutputStream out = connection.getOutputStream();
        try {
            out.write(payload);
        } finally {
            out.close();
        }
        return connection;
    }

    /** A null value is sent as empty text. */
    private static String value(String value) {
        return value == null ? "" : value;
    }

    private static byte[] formBody(RequestParams params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.values.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            sb.append('=');
            sb.append(URLEncoder.encode(value(entry.getValue()), "UTF-8"));
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] multipartBody(RequestParams params, String boundary) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, String> entry : params.values.entrySet()) {
            write(out, "--" + boundary + "\r\n");
            write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n");
            write(out, "Content-Type: text/plain; charset=UTF-8\r\n\r\n");
            write(out, value(entry.getValue()));
            write(out, "\r\n");
        }
        for (FilePart part : params.fileParts) {
            File file = part.file;
            String type = URLConnection.guessContentTypeFromName(file.getName());
            write(out, "--" + boundary + "\r\n");
            write(out, "Content-Disposition: form-data; name=\"" + part.name
                    + "\"; filename=\"" + file.getName() + "\"\r\n");
            write(out, "Content-Type: " + (type != null ? type : "application/octet-stream") + "\r\n\r\n");
            InputStream in = new FileInputStream(file);
            try {
                copy(in, out);
            } finally {
                in.close();
            }
            write(out, "\r\n");
        }
        write(out, "--" + boundary + "--\r\n");
        return out.toByteArray();
    }

    private static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    private static String readText(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    /**
     * Receives the outcome of a request, on the client's background thread: the exception (null
     * on success), the response, and the body as text (null on failure).
     */
    public abstract static class HttpCallback {
        public abstract void onResult(Exception e, HttpResponse response, String result);
    }
}
