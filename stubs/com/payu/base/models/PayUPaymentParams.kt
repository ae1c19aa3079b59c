// Stand-in for com.payu.base.models.PayUPaymentParams (PayU CheckoutPro SDK, not served): the
// transaction the merchant asks the checkout to collect, made with its Builder.
package com.payu.base.models

class PayUPaymentParams private constructor(builder: Builder) {
    val amount: String? = builder.amount
    val isProduction: Boolean = builder.isProduction
    val key: String? = builder.key
    val productInfo: String? = builder.productInfo
    val phone: String? = builder.phone
    val transactionId: String? = builder.transactionId
    val firstName: String? = builder.firstName
    val email: String? = builder.email
    val surl: String? = builder.surl
    val furl: String? = builder.furl
    val userCredential: String? = builder.userCredential
    val additionalParams: HashMap<String, Any?> = builder.additionalParams

    class Builder {
        internal var amount: String? = null
        internal var isProduction = false
        internal var key: String? = null
        internal var productInfo: String? = null
        internal var phone: String? = null
        internal var transactionId: String? = null
        internal var firstName: String? = null
        internal var email: String? = null
        internal var surl: String? = null
        internal var furl: String? = null
        internal var userCredential: String? = null
        internal var additionalParams = HashMap<String, Any?>()

        fun setAmount(amount: String?) = apply { this.amount = amount }
        fun setIsProduction(isProduction: Boolean) = apply { this.isProduction = isProduction }
        fun setKey(key: String?) = apply { this.key = key }
        fun setProductInfo(productInfo: String?) = apply { this.productInfo = productInfo }
        fun setPhone(phone: String?) = apply { this.phone = phone }
        fun setTransactionId(transactionId: String?) = apply { this.transactionId = transactionId }
        fun setFirstName(firstName: String?) = apply { this.firstName = firstName }
        fun setEmail(email: String?) = apply { this.email = email }
        fun setSurl(surl: String?) = apply { this.surl = surl }
        fun setFurl(furl: String?) = apply { this.furl = furl }
        fun setUserCredential(userCredential: String?) = apply { this.userCredential = userCredential }
        fun setAdditionalParams(additionalParams: HashMap<String, Any?>) = apply { this.additionalParams = additionalParams }
        fun build() = PayUPaymentParams(this)
    }
}
