/*
 * Holds a user's profile, location, birth details, device tokens and premium flag, all in mutable
 * fields.
 */
package com.syrevo.app.android.model

/**
 * No field is nullable or has a default, so a Kotlin constructor call must pass all twenty values.
 */
data class UserData(
    var city: String,
    var lat: Double,
    var lon: Double,
    var country: String,
    var dateOfBirth: String,
    var devicePlayerId: String,
    var fcmToken: String,
    var email: String,
    var gender: String,
    var id: Int,
    var languageId: Int,
    var mobileNumber: String,
    var name: String,
    var profilePictureUrl: String,
    var stripeId: String,
    var birthTime: String,
    var birthLocation: String,
    var userId: Int,
    var userUuid: String,
    var premiumPlanActive: Boolean
    )
