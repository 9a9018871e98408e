// Stand-in of the payment (billing) service's start callback: the status of the start, its authority, the page to open and an intent that opens it.
package unnamed;

import android.content.Intent;
import android.net.Uri;

public interface PaymentRequestListener {
    void onCallbackResultPaymentRequest(int status, String authority, Uri paymentGatewayUri, Intent intent);
}
