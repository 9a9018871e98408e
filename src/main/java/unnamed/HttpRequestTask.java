/*
 * Opens a connection to url through the HttpUrlFetcher, reads the status code, response headers
 * and body, disconnects, and passes the outcome to deliverResult, which wraps it in a
 * DeliverResultTask and posts it to the fetcher's TaskExecutor. An IOException is delivered as the
 * error with no body; any other Throwable is delivered with neither error nor body and then
 * rethrown. Status and headers carry whatever was read before a failure, 0 and null if nothing
 * was.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Fetches a URL and hands the status code, headers and body or error to the fetcher's executor.
 */
public final class HttpRequestTask implements Runnable {

  public HttpRequestTask(HttpUrlFetcher connector, String serverUrl, URL url, AppContextHolder callback) {
    this.connector = connector;
    Preconditions.checkNotEmpty(serverUrl);
    Preconditions.checkNotNull(url);
    Preconditions.checkNotNull(callback);

    this.url = url;
    this.callback = callback;

    this.requestTag = serverUrl;
    this.headers = null;
  }

  public final HttpUrlFetcher connector;
  public final URL url;
  public final String requestTag;
  public final Map<String, String> headers;
  public final AppContextHolder callback;

  @Override
  public final void run() {
      connector.prepare();

      HttpURLConnection urlConnection = null;
      int statusCode = 0;
      Map<String, List<String>> headerFields = null;
      byte[] input;
      try {
        urlConnection = connector.openConnection(url);

        if (headers != null) {
          for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
            urlConnection.addRequestProperty(headerEntry.getKey(), headerEntry.getValue());
          }
        }

        // getResponseCode connects and sends the request if that has not happened yet, so request
        // properties must be added before it.
        statusCode = urlConnection.getResponseCode();
        headerFields = urlConnection.getHeaderFields();

        input = HttpUrlFetcher.readStream(urlConnection);

      } catch (IOException e) {
        if (urlConnection != null) {
          urlConnection.disconnect();
        }
        deliverResult(statusCode, e, null, headerFields);
        // Return so the success delivery at the end does not run a second time.
        return;
      } catch (Throwable t) {
        if (urlConnection != null) {
          urlConnection.disconnect();
        }
        // The result is delivered before rethrowing so the receiving side still hears of the
        // failure.
        deliverResult(statusCode, null, null, headerFields);
        throw t;
      }

      urlConnection.disconnect();
      deliverResult(statusCode, null, input, headerFields);
  }


  public final void deliverResult(int httpResponseCode, Exception inputOrServerError, byte[] inputData, Map<String, List<String>> responseHeaderFields) {

    // Hand the result over to the fetcher's executor.
    TaskExecutor executor = connector.getExecutor();

    DeliverResultTask task = new DeliverResultTask(this, httpResponseCode, inputOrServerError, inputData, responseHeaderFields);

    executor.ensureStarted();

    Preconditions.checkNotNull(task);
    executor.post(new ScheduledTask<>(executor, task, "Task exception on worker thread"));
  }
}
