/*
 * Mutable profile record holding names, image, languages, skills, price, rate, rating and follower
 * counts, plus flags for call, chat and broadcast.
 */
package com.syrevo.app.android.model

/**
 * No property has a default, so every one must be supplied; gender and lastName are typed Any and
 * need casting.
 */
data class Online(
    var active: Boolean,
    var astrologerSkillMap: List<String>,
    var broadcast: Boolean,
    var call: Boolean,
    var chat: Boolean,
    var completedOrder: Int,
    var currentStatus: Boolean,
    var description: String,
    var devicePlayerId: String,
    var experience: Int,
    var firstName: String,
    var followed: Boolean,
    var followersCount: Int,
    var gender: Any,
    var id: Int,
    var imageUrl: String,
    var language: List<String>,
    var lastName: Any,
    var mobileNumber: String,
    var price: Double,
    var rate: Double,
    var rating: Int,
    var specialities: List<String>,
    var urlName: String
)
