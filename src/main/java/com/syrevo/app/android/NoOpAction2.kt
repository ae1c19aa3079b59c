package com.syrevo.app.android

/**
 * Action that does nothing, for callers that need a () -> Unit.
 */
object NoOpAction2 : () -> Unit {
    override fun invoke() {

    }
}
