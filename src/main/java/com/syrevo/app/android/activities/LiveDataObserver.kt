/*
 * Wraps a lambda as a LiveData Observer and forwards each value to it. Equality and hashCode both
 * come from the wrapped function through FunctionAdapter, so two wrappers around the same function
 * compare equal.
 */
package com.syrevo.app.android.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserver<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) return function == other.functionDelegate
        return false
    }

    override fun hashCode(): Int = function.hashCode()
}
