/*
 * Fire-and-forget callback for the view counter: nothing is posted to the UI thread and the
 * fragment reference is never read.
 */
package unnamed;

/**
 * Reply of CategoryView.php, which counts one view of a category. The reply is not used; an
 * error is only printed.
 */
public class CategoryItemsCallback extends HttpClient.HttpCallback {
    public final CategoryFragment fragment;

    public CategoryItemsCallback(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Exception ex, HttpResponse resp, String body) {
        if (ex != null) {
            ex.printStackTrace();
        }
    }
}
