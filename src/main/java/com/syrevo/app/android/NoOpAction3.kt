package com.syrevo.app.android

/**
 * Callback that does nothing. OrderAgainAction passes it to startChat.
 */
object NoOpAction3 : () -> Unit {
    override fun invoke() {}
}
