// Stand-in for com.payu.threedsbase.interfaces.listeners.PayU3DS2Callback (PayU 3DS2 SDK, not
// served): how the 3DS2 layer reports a failed step to its caller.
package com.payu.threedsbase.interfaces.listeners

interface PayU3DS2Callback {
    fun onError(errorCode: Int, errorMessage: String)
}
