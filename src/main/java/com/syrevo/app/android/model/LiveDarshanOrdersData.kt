/*
 * One darshan order row with astrologer, gift image and price, date and user, each given a
 * default.
 */
package com.syrevo.app.android.model

data class LiveDarshanOrdersData(
    val astroImageUrl: Any= Any(),
    val astroName: String?="",
    val createdDate: String?="",
    val giftImageUrl: String?="",
    val giftPrice: Int?=0,
    val userName: Any= Any()
)
