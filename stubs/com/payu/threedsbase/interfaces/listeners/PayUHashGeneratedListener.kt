// Stand-in for com.payu.threedsbase.interfaces.listeners.PayUHashGeneratedListener (PayU 3DS2 SDK,
// not served): the merchant hands a requested hash back through it, keyed by hash name.
package com.payu.threedsbase.interfaces.listeners

interface PayUHashGeneratedListener {
    fun onHashGenerated(hash: HashMap<String?, String>)
}
