/*
 * Immutable value holding a gift's id, name, image string and Int coinAmt.
 */
package com.syrevo.app.android.model

data class SendGiftModel(
    val giftId: String,
    val giftName: String,
    val giftImage: String,
    val coinAmt: Int
)
