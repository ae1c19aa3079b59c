/*
 * Wraps a lambda as a LiveData Observer that passes each new value straight to it.
 */
package com.syrevo.app.android.ui.fragment.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function : (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equality and hash both follow the wrapped function, so two FunctionObserver instances built
     * from the same lambda compare equal and share a hash code.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {

        function(value)
    }
}
