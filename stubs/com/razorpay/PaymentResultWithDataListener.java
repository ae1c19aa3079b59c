// Stand-in for com.razorpay.PaymentResultWithDataListener (Razorpay Checkout SDK): the activity that
// opens the checkout implements it to hear how the payment ended.
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
