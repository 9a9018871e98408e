/*
 * Handles the reply to CategoryFragment.loadCategoryList: a failure posts HideIndicatorRunnable
 * and prints the error. A body of "off", "" or "[]" posts HideEmptyRunnable, and any other body is
 * passed to ShowCategoryItemsRunnable, each on the UI thread.
 */
package unnamed;

public class CategoryListCallback extends HttpClient.HttpCallback {
    public final CategoryFragment fragment;

    @Override
    public void onResult(Exception ex, HttpResponse resp, String body) {
        // A fragment no longer attached to an activity has no UI thread to post to, so the reply
        // is dropped.
        if (fragment.getActivity() == null) {
            return;
        }
        if (ex != null) {
            fragment.getActivity().runOnUiThread(new HideIndicatorRunnable(this));
            ex.printStackTrace();
        } else {
            // "off", "" and "[]" run only the empty-state runnable; any other body runs
            // ShowCategoryItemsRunnable.
            if (body.equals("off") || body.equals("") || body.equals("[]")) {
                fragment.getActivity().runOnUiThread(new HideEmptyRunnable(this));
            }
            if (!body.equals("off") && !body.equals("") && !body.equals("[]")) {
                fragment.getActivity().runOnUiThread(new ShowCategoryItemsRunnable(this, body));
            }
        }
    }

    public CategoryListCallback(final CategoryFragment fragment) {
        this.fragment = fragment;
    }
}
