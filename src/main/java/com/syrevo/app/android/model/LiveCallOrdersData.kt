/*
 * Holds one live-call order record that links an astrologer and a user with costs, duration,
 * status and session identifiers.
 */
package com.syrevo.app.android.model

/**
 * Every property is nullable and has a default, so this can be built with no arguments; fields
 * typed Any? default to a new Any() and must be cast before use.
 */
data class LiveCallOrdersData(
    val amount: Double? = 0.0,
    val astroProfilePicUrl: String? = "",
    val astrologerActualCost: Any? = Any(),
    val astrologerId: Int? = 0,
    val astrologerName: String? = "",
    val astrologerPromoCost: Any? = Any(),
    val birthDate: Any? = Any(),
    val birthPlace: Any? = Any(),
    val birthTime: Any? = Any(),
    val callEndByAstrologer: Any? = Any(),
    val createdDate: String? = "",
    val gender: Any? = Any(),
    val id: Int? = 0,
    val liveSessionId: String? = "",
    val name: Any? = Any(),
    val reason: Any? = Any(),
    val status: String? = "",
    val talkDuration: Int? = 0,
    val timeConsumed: String? = "",
    val totalAstroEarningInRuppess: Any? = Any(),
    val userActualCost: Double? = 0.0,
    val userId: Int? = 0,
    val userName: String? = "",
    val userProfilePicUrl: String? = "",
    val userPromoCost: Double? = 0.0
)
