// Stand-in for the Paytm All-in-One / native SDK (not served by Maven Central): only the members
// the app calls. A transaction ends as cancelled unless a test calls PaytmSDK.payNext.
package net.one97.paytm.nativesdk.dataSource.models;

public class UpiCollectRequestModel extends PaymentRequestModel {
    public final String vpa;

    public UpiCollectRequestModel(String paymentFlow, String vpa) {
        super(paymentFlow);
        this.vpa = vpa;
    }
}
