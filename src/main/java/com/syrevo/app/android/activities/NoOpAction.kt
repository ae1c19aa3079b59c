package com.syrevo.app.android.activities

/**
 * Shared singleton for callers that need a () -> Unit with no effect.
 */
object NoOpAction : () -> Unit {
    // Does nothing.
    override fun invoke() {
    }
}
