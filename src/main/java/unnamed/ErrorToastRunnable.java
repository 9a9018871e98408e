/*
 * Dismisses the progress dialog held by the ForgotPasswordCallback's activity, then shows the
 * connection_error text there as a long toast.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.R;

public class ErrorToastRunnable implements Runnable {
    public final ForgotPasswordCallback holder;

    public ErrorToastRunnable(ForgotPasswordCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.progressDialog.dismiss();
        Toast.makeText(holder.activity, holder.activity.getResources().getString(R.string.connection_error), Toast.LENGTH_LONG).show();
    }
}
