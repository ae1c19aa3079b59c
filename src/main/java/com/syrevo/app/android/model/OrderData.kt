/*
 * Flat order record of one Int id and sixteen non-null Strings; as a data class it gets value
 * equality, copy and componentN functions.
 */
package com.syrevo.app.android.model

data class OrderData(
    var id: Int,
    var userId: String,
    var astrologerId: String,
    var status: String,
    var liveSessionId: String,
    var timeConsumed: String,
    var talkDuration: String,
    var amount: String,
    var userName: String,
    var astrologerName: String,
    var userProfilePicUrl: String,
    var userGender: String,
    var birthDate: String,
    var birthTime: String,
    var birthPlace: String,
    var reason: String,
    var startTime : String,
    )
