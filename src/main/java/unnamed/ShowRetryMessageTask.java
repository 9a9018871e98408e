/*
 * Runnable for a failed user report: it dismisses the callback's dialog and shows a long toast
 * asking the user to try again.
 */
package unnamed;

import android.widget.Toast;

public class ShowRetryMessageTask implements Runnable {
    public final ReportUserCallback host;

    public ShowRetryMessageTask(ReportUserCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.dialog.dismiss();
        Toast.makeText(host.activity ,"گزارش ثبت نشد مجدد تلاش کنید", Toast.LENGTH_LONG).show();
    }
}
