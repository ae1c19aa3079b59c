/*
 * Adapts a plain function into a LiveData Observer and passes each value to it. Equality and hash
 * come from the wrapped function, so this wrapper equals any FunctionAdapter observer whose
 * delegate is the same function.
 */
package com.syrevo.app.android.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverWrapper constructor(private val function: (Any?) -> Unit): Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter
                && function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
