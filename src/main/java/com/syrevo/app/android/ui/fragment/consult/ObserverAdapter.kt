/*
 * Wraps a function as an Observer and passes each value to it, null included. Equality follows the
 * wrapped function, so two wrappers of one function count as equal.
 */
package com.syrevo.app.android.ui.fragment.consult

import androidx.lifecycle.Observer
import com.syrevo.app.android.model.QueueItemModel

class ObserverAdapter(
    private val function: Function1<QueueItemModel?, Unit>
) : Observer<QueueItemModel?> {

    override fun onChanged(value: QueueItemModel?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean =
        other is ObserverAdapter && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
