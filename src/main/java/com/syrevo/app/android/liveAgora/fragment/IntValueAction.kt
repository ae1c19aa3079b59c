/*
 * Adapts a callback taking Any? into onChatMessageClick by converting the Number argument to an
 * Int index; a non-Number argument throws ClassCastException.
 */
package com.syrevo.app.android.liveAgora.fragment

class IntValueAction(private val fragment: LiveChatFragment) : (Any?) -> Unit {
    override fun invoke(index: Any?) {
        fragment.onChatMessageClick((index as Number).toInt())
    }
}
