/*
 * A shared zero-argument callback that does nothing, for places that need a () -> Unit.
 */
package com.syrevo.app.android

object NoOpUnitAction : Function0<Unit> {
    override fun invoke() = Unit
}
