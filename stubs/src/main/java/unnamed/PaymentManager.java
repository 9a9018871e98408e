// Stand-in of the payment (billing) service client: it charges nothing and answers every verification unpaid; only a test's own call to setPaidForTest(true) makes it answer paid.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class PaymentManager {
    /** The status of an accepted payment start. */
    public static final int STATUS_OK = 100;

    private static PaymentManager instance;
    private static volatile boolean paidForTest;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, PaymentRequest> started = new HashMap<>();
    private int sequence;

    private PaymentManager() {
    }

    public static synchronized PaymentManager getInstance(Context context) {
        if (instance == null) {
            instance = new PaymentManager();
        }
        return instance;
    }

    /** For tests only: whether verifications answer paid. Nothing else sets it; a test that sets it resets it. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /**
     * Charges nothing. Answers, on the main thread, that the start was accepted, with an intent
     * that leads straight back to the request's callback URL (with its Authority, Status NOK).
     */
    public synchronized void startPayment(PaymentRequest request, PaymentRequestListener listener) {
        String authority = String.valueOf(++sequence);
        started.put(authority, request);
        Uri back = Uri.parse(request.callbackUrl).buildUpon()
                .appendQueryParameter("Authority", authority)
                .appendQueryParameter("Status", "NOK")
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, back);
        handler.post(() -> listener.onCallbackResultPaymentRequest(STATUS_OK, authority, back, intent));
    }

    /** Answers, on the main thread, unpaid with no reference id, unless a test has set paid. */
    public synchronized void verifyPayment(Uri uri, PaymentVerifyCallback callback) {
        PaymentRequest request = uri.isHierarchical() ? started.get(uri.getQueryParameter("Authority")) : null;
        boolean paid = paidForTest;
        String refId = paid ? String.valueOf(++sequence) : null;
        handler.post(() -> callback.onCallbackResultVerificationPayment(paid, refId, request));
    }
}
