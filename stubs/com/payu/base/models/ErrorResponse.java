// Stand-in for com.payu.base.models.ErrorResponse (PayU CheckoutPro SDK, not served): the error
// the checkout reports through PayUCheckoutProListener.onError.
package com.payu.base.models;

public class ErrorResponse {
    private final String errorMessage;

    public ErrorResponse(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
