package unnamed;

import android.widget.Toast;

import play.vmusic.app.R;

public class ToastRunnable implements Runnable {
    public final ToastHost host;

    public ToastRunnable(ToastHost toastHost) {
        host = toastHost;
    }

    @Override
    public void run() {
        // Both buttons are re-enabled. Type "l" selects the wrong-login message, and any other
        // type selects the repeated-phone-number message.
        host.activity.loginButton.setEnabled(true);
        host.activity.registerButton.setEnabled(true);
        if (host.type.equals("l"))
            Toast.makeText(host.activity, host.activity.getResources().getString(R.string.wrongLogin), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(host.activity, host.activity.getResources().getString(R.string.repeatedPhoneNumber), Toast.LENGTH_LONG).show();
    }
}
