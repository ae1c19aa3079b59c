/*
 * Wraps a suspend lambda that run calls from a coroutine.
 */
package com.syrevo.app.android.utilities

class WorkInvokeCoroutine(private val work: suspend () -> Unit) {
    suspend fun run() = work()
}
