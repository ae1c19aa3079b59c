/*
 * Pairs an astrologer list with a success value held as a String.
 */
package com.syrevo.app.android.model

import java.util.ArrayList

data class LiveBannerModel(
    val astrologersList: ArrayList<Astrologers>,
    val success: String
)
