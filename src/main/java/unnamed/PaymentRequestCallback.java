/*
 * Listener given to the payment request. It turns the status passed to
 * onCallbackResultPaymentRequest into either opening the gateway or a failure toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import play.vmusic.app.R;

/**
 * The answer to a payment start, for the screen that started it: an accepted start opens the
 * payment page through the given intent; the payer comes back through the request's callback
 * URL. Any other status shows that the payment failed.
 */
public class PaymentRequestCallback implements PaymentRequestListener {
    public final Activity activity;

    public PaymentRequestCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallbackResultPaymentRequest(int status, String authority, Uri paymentGatewayUri, Intent intent) {
        // Only STATUS_OK opens the gateway. The supplied intent is started as is, and authority
        // and paymentGatewayUri are not used here.
        if (status == PaymentManager.STATUS_OK) {
            activity.startActivity(intent);
        } else {
            // The toast shows on the starting activity, which stays open.
            Toast.makeText(activity, activity.getResources().getString(R.string.payment_failed), Toast.LENGTH_LONG).show();
        }
    }
}
