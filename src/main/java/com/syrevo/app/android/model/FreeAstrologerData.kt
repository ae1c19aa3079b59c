/*
 * Holds one astrologer record: ratings, call, chat and video flags with their prices, a discount
 * window, profile details, and lists of languages and specialities. Each value is nullable and has
 * a default.
 */
package com.syrevo.app.android.model

/**
 * Because every parameter has a default, the class can be built with no arguments. The six var
 * fields can change after construction, which changes equals and hashCode.
 */
data class FreeAstrologerData(
    val aggregateRating: Double? = 0.0,
    val astrologerTag: String? = "",
    val astrologerUuid: String? = "",
    val broadcast: Boolean? = false,
    val busyTime: Any? = null,
    var call: Boolean? = false,
    var callPrice: Int? = 0,
    var chat: Boolean? = false,
    var currentStatus: Boolean? = false,
    val discountRate: Double? = 0.0,
    val discountRateActive: Boolean? = false,
    val discountRateEndTime: String? = "",
    val discountRatePercentage: Any? = null,
    val discountRateStartTime: Any? = null,
    val experience: Int? = 0,
    val firstName: String? = "",
    val id: Int? = 0,
    val imageUrl: String? = "",
    val language: List<String?>? = null,
    var price: Int? = 0,
    val rating: Int? = 0,
    val specialities: List<String?>? = null,
    val type: String? = "",
    val userId: Any? = null,
    val videoCall: Boolean? = false,
    var videoCallPrice: Int? = 0
)
