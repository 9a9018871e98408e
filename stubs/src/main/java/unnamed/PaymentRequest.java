// Stand-in of the payment (billing) service's request: who is paid, how much, for what, and where the payer comes back to.
package unnamed;

public class PaymentRequest {
    public String merchantId;
    public Long amount;
    public String description;
    public String callbackUrl;
    public String mobile;
    public String email;
}
