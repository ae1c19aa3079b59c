/*
 * Singleton action that does nothing, for callers that need a callback.
 */
package com.syrevo.app.android.liveAgora.video

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
