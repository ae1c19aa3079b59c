/*
 * Holds one astrologer's listing data: flags for which consultation modes are offered, status,
 * rating, per-mode prices with pre-discount amounts, discount fields and identifiers. Every
 * constructor parameter has a default, so a record can be built from partial input.
 */
package com.syrevo.app.android.model

import android.text.Spannable

/**
 * Only price and firstOrderMaxMinutes are non-null; onDiscount and discountPercent are val,
 * everything else mutable. Generated equals and copy include priceSpannable too.
 */
data class ConsultAstrologerData(
    var activeForUserFirstOrder: Boolean? = false,
    var call: Boolean? = false,
    var chat: Boolean? = false,
    var videoCall: Boolean? = false,
    var firstName: String? = "",
    var aggregateRating: String? = "0",
    var experience: Int? = 0,
    var currentStatus: Boolean? = false,
    var imageUrl: String? = "",
    var language: String? = null,
    var astrologerTag: String? = "",
    var emergencyCall: Boolean? = false,
    var busyTime: String? = "",
    var emergencyCallRate: Double? = 0.0,
    val onDiscount: Boolean? = false,
    val discountPercent: Double? = 0.0,
    var specialities: String? = null,
    var price: Double = 0.0,
    var priceSpannable: Spannable? = null,
    var callPrice: Double? = 0.0,
    var videoCallPrice: Double? = 0.0,
    var beforeDiscountCallPrice: Int? = 0,
    var beforeDiscountChatPrice: Int? = 0,
    var beforeDiscountVideoCallPrice: Int? = 0,
    var id: Int? = 0,
    var broadcast: Boolean? = false,
    var astrologerUuid: String? = "",
    var firstOrderMaxMinutes: String = "0",
    var tempOrderTypeDrawable: Int? = null,
)
