package com.syrevo.app.android

/**
 * Shared stateless consumer for callbacks that must accept a Boolean result.
 */
object BooleanResultConsumer : Function1<Boolean, Unit> {
    // The reported value is ignored.
    override fun invoke(obj: Boolean) {
    }
}
