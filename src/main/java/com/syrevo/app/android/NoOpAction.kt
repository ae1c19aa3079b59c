/*
 * Shared zero-argument callback that does nothing; ExotelCallRetryAction passes it to
 * startExotelCall.
 */
package com.syrevo.app.android

object NoOpAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
