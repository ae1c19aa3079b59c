/*
 * Holds one banner entry with image, text, redirection, timing and offer values.
 */
package com.syrevo.app.android.model

/**
 * The Any-typed fields accept any non-null value; only the four nullable fields may be absent.
 */
data class ApiBannerModelData(

    val bannerRedirectionId: Int,
    val bannerStatus: Boolean,
    val createdDate: String,
    val description: String,
    val endDateTime: Any,
    val id: Int,
    val imageName: Any,
    val imageUrl: String,
    val minutes : String?,
    val rechargeNumber: Int,
    val rs : Int?,
    val serialNumber: Int,
    val specialOfferCoins: Int?,
    val specialOfferPrice: Int?,
    val startDateTime: Any,

    val title: String,
    val action: String
)
