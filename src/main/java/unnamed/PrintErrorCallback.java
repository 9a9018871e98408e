/*
 * HTTP callback that prints a failed request's stack trace and ignores successful replies; the
 * constructor ignores its fragment argument.
 */
package unnamed;

public class PrintErrorCallback extends HttpClient.HttpCallback {
    @Override
    public void onResult(Exception ex, HttpResponse resp, String body) {
        if (ex != null) ex.printStackTrace();
    }

    public PrintErrorCallback(MusicHomeFragment fragment) {
        super();
    }
}
