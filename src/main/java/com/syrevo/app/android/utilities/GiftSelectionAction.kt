package com.syrevo.app.android.utilities

import com.syrevo.app.android.model.GiftsModel

/**
 * The clicked position is passed to AppDialogs.selectGift unchanged.
 */
class GiftSelectionAction(private val giftsList: List<GiftsModel.Data>) : (Int) -> Unit {
    override fun invoke(position: Int) {
        AppDialogs.selectGift(
            AppDialogs,
            giftsList,
            position
        )
    }
}
