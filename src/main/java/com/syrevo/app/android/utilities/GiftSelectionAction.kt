package com.syrevo.app.android.utilities

import com.syrevo.app.android.model.GiftsModel

/**
 * The clicked position is passed to Utils.selectGift unchanged.
 */
fun GiftSelectionAction(giftsList: List<GiftsModel.Data>): (Int) -> Unit = { position: Int ->
    Utils.selectGift(
        giftsList,
        position
    )
}
