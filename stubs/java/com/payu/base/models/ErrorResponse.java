// Stand-in for the PayU CheckoutPro SDK (in.payu:payu-checkout-pro, not served by Maven Central):
// only the members the app calls. A payment ends as cancelled unless a test calls PayUCheckoutPro.payNext.
package com.payu.base.models;

public class ErrorResponse {
    private String errorMessage;
    private Integer errorCode;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }
}
