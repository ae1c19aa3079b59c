/*
 * Invokes loadAdapter's retry callback; a null adapter or callback does nothing.
 */
package com.syrevo.app.android.ui.fragment.consult

class NotifyAdapterRetryLambda(private val consultFragment: ConsultFragment) : Function0<Unit> {
    override fun invoke() {
        consultFragment.loadAdapter?.retry?.invoke()
    }
}
