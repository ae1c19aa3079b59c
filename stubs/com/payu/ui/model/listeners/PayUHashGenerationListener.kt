// Stand-in for com.payu.ui.model.listeners.PayUHashGenerationListener (PayU CheckoutPro SDK, not
// served): the merchant hands the hash the checkout asked for back through it, keyed by hash name.
package com.payu.ui.model.listeners

interface PayUHashGenerationListener {
    fun onHashGenerated(map: HashMap<String, String?>)
}
