/*
 * Mutable record of a person's profile, counts, prices and contact flags; every field is a var
 * that any holder can change in place.
 */
package com.syrevo.app.android.model

/**
 * Equals and hashCode use every field, so changing one after adding the object to a hash set or
 * map breaks later lookups.
 */
data class Offline(
    var active: Boolean,
    var astrologerSkillMap: List<Any>,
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
    var imageUrl: Any,
    var language: List<Any>,
    var lastName: Any,
    var mobileNumber: String,
    var price: Double,
    var rate: Double,
    var rating: Int,
    var specialities: List<Any>,
    var urlName: String
)
