/*
 * Shared no-op callback that accepts a nullable Void result and discards it.
 */
package com.syrevo.app.android.activities

object VoidResultIgnorer : (Void?) -> Unit {

    override fun invoke(p: Void?) {

    }
}
