// Stand-in for com.payu.checkoutpro.models.PayUCheckoutProConfig (PayU CheckoutPro SDK, not
// served): how the checkout screens look and behave. The stand-in checkout shows no screens, so it
// only keeps these.
package com.payu.checkoutpro.models

import com.payu.base.models.PaymentMode

class PayUCheckoutProConfig {
    var paymentModesOrder: ArrayList<PaymentMode>? = null
    var enforcePaymentList: ArrayList<HashMap<String, String>>? = null
    var showCbToolbar = true
    var autoSelectOtp = false
    var autoApprove = false
    var surePayCount = 0
    var showExitConfirmationOnPaymentScreen = true
    var showExitConfirmationOnCheckoutScreen = true
    var merchantName: String? = null
    var merchantLogo = 0
    var waitingTime = 0
    var merchantResponseTimeout = 0
}
