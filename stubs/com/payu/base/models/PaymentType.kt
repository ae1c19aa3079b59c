// Stand-in for com.payu.base.models.PaymentType (PayU CheckoutPro SDK, not served): the payment
// option groups a merchant can order or enforce.
package com.payu.base.models

enum class PaymentType {
    UPI
}
