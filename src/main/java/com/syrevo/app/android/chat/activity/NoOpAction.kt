/*
 * Singleton no-op callback usable wherever a () -> Unit is expected.
 */
package com.syrevo.app.android.chat.activity

object NoOpAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
