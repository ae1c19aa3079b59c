/*
 * Casts the item to SendGiftModel and passes on its id, name, image and coin amount; other types
 * throw.
 */
package com.syrevo.app.android.utilities

import com.syrevo.app.android.model.SendGiftModel

class SendGiftSelectionHandler(
    private val onItemSelected: (Any?, Any?, Any?, Any?) -> Unit
) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        val it = item as SendGiftModel
        onItemSelected.invoke(it.giftId, it.giftName, it.giftImage, it.coinAmt)
    }
}
