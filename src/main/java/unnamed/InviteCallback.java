/*
 * Turns an HTTP result for the invite screen into at most one task posted to that activity's UI
 * thread, picked by the exact response text.
 */
package unnamed;

import play.vmusic.app.Activity.InviteActivity;

public class InviteCallback extends HttpClient.HttpCallback {
    public final InviteActivity activity;

    public InviteCallback(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Exception e, HttpResponse response, String result) {
        // On error the result is ignored. Values other than "ok", "no" and "old" post nothing.
        if (e != null) {
            activity.runOnUiThread(new InviteErrorTask(this));
            e.printStackTrace();
        } else {
            // Matching is exact and case-sensitive, so "OK" or "ok " with a trailing space posts
            // nothing.
            if (result.equals("ok"))
                activity.runOnUiThread(new InviteSuccessTask(this));
            else if (result.equals("no"))
                activity.runOnUiThread(new NoInviteDismissTask(this));
            else if (result.equals("old"))
                activity.runOnUiThread(new OldInviteTask(this));
        }
    }

}
