/*
 * Adapts a ChatConnectionUpdater to a LiveData observer of a nullable pair. Equality and hash code
 * go by the wrapped function, so two adapters around the same function count as one observer. For
 * example, removing a fresh wrapper of the same function matches the one already registered.
 */
package com.syrevo.app.android.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards every change to the wrapped function.
internal class FunctionObserver(private val function: ChatConnectionUpdater) : Observer<Pair<String, Boolean>?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Null values are passed on to the function as they are.
     */
    override fun onChanged(value: Pair<String, Boolean>?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
