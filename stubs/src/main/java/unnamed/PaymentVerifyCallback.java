// Stand-in of the payment (billing) service's verification callback: whether the payment is paid, its reference id, and its request.
package unnamed;

public interface PaymentVerifyCallback {
    void onCallbackResultVerificationPayment(boolean isPaymentVerified, String refId, PaymentRequest paymentRequest);
}
