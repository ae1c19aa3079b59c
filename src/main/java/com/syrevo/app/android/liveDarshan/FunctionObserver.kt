/*
 * Wraps a Kotlin function as a LiveData Observer. Its equality and hash follow the wrapped
 * function, so two wrappers of the same function compare equal.
 */
package com.syrevo.app.android.liveDarshan

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) = function(value)

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.function == other.functionDelegate
        }
        return false
    }

    override fun hashCode() = this.function.hashCode()
}
