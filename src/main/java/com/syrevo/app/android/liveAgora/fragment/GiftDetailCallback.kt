/*
 * Turns a SendGiftModel into a call to getGiftDetail, passing its id, name, image and coin amount.
 */
package com.syrevo.app.android.liveAgora.fragment

import com.syrevo.app.android.model.SendGiftModel

internal class GiftDetailCallback(
    private val fragment: NewLiveChatFragment
) : (SendGiftModel) -> Unit {
    override fun invoke(it: SendGiftModel) {
        fragment.getGiftDetail(it.giftId, it.giftName, it.giftImage, it.coinAmt)
    }
}
