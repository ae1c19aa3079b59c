package com.syrevo.app.android.activities

/**
 * Invoking this has no effect.
 */
class UpComingSessionDetailsLambda(private val details: UpComingSessionDetails) : () -> Unit {
    override fun invoke() {
        // No action is taken here.
    }
}
