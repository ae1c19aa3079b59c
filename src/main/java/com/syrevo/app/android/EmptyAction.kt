package com.syrevo.app.android

/**
 * A no-op for callers that require a () -> Unit but have nothing to run afterwards.
 */
object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
