/*
 * A Boolean callback that ignores its argument and does nothing.
 */
package com.syrevo.app.android.ui.fragment.baseFragment

class BooleanNoOpCallback : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {}
}
