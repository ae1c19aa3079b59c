/*
 * A Boolean callback that does nothing with its value.
 */
package com.syrevo.app.android.liveDarshan

object IgnoreBooleanHandler : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
