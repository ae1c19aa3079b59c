// Stand-in for com.payu.base.models.ErrorResponse (PayU CheckoutPro SDK, not served): the error
// the checkout reports through PayUCheckoutProListener.onError.
package com.payu.base.models;

public class ErrorResponse {
    private final int errorCode;
    private final String errorMessage;

    public ErrorResponse(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
