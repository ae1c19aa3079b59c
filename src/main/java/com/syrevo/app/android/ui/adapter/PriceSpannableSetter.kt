package com.syrevo.app.android.ui.adapter

import android.text.Spannable
import kotlin.jvm.internal.Ref

/**
 * Stores the given chat and call price spannables into their references.
 */
class PriceSpannableSetter(
    private val chatPrice: Ref.ObjectRef<CharSequence?>,
    private val callPrice: Ref.ObjectRef<CharSequence?>
) : (CharSequence?, CharSequence?) -> Unit {
    /**
     * Writes both values into the shared holders so the caller can read them later. Each call
     * replaces both, including with null.
     */
    override fun invoke(
        chatPriceValue: CharSequence?,
        callPriceValue: CharSequence?
    ) {
        chatPrice.element = chatPriceValue
        callPrice.element = callPriceValue
    }
}
