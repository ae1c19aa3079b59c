// Stand-in for com.payu.base.models.PaymentMode (PayU CheckoutPro SDK, not served): one payment
// option, e.g. UPI through a named app, in the order the checkout shows them.
package com.payu.base.models

class PaymentMode(val paymentType: PaymentType, val paymentOptionID: String?)
