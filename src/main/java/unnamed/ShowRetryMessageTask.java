package unnamed;

import android.widget.Toast;

public class ShowRetryMessageTask implements Runnable {
    public final DismissDialogHolder host;

    public ShowRetryMessageTask(DismissDialogHolder host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.dialog.dismiss();
        Toast.makeText(host.context ,"گزارش ثبت نشد مجدد تلاش کنید", Toast.LENGTH_LONG).show();
    }
}
