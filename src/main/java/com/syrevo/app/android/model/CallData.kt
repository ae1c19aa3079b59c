/*
 * Holds one call record, pairing telephony fields such as sids, numbers, status and times with
 * consultation billing, duration and rating values; many fields are typed Any, so readers must
 * check or cast them before use.
 */
package com.syrevo.app.android.model

/**
 * Every property is non-null and has no default, so every argument must be supplied. The first
 * twenty-one properties are var and can be reassigned; the rest are val. All of them take part in
 * equals, hashCode, toString and copy.
 */
data class CallData (
    var `accountSid` : String,

    var `answeredBy` : Any,

    var `callerName` : Any,

    var `createdAt` : Any,

    var `direction` : String,

    var `duration` : Any,

    var `endTime` : Any,

    var `forwardedFrom` : Any,

    var `from` : String,

    var `orderId` : Any,

    var `parentCallSid` : Any,

    var `phoneNumberSid` : String,

    var `price` : Any,

    var `recordingUrl` : Any,

    var `sid` : String,

    var `startTime` : String,

    var `status` : String,

    var `to` : String,

    var `updatedAt` : Any,

    var `uri` : String,

    var `userName` : Any,

    val `astrologerActualCost` : Any,

    val `astrologerFeedBackedToUser` : Boolean,

    val `astrologerId` : Any,

    val `astrologerImage` : Any,

    val `astrologerName` : Any,

    val `astrologerPromoCost` : Any,

    val `earnedAmount` : Any,

    val `extraTalkDuration` : Int,

    val `id` : Any,

    val `israted` : Boolean,

    val `pcCoins` : Double,

    val `rating` : Any,

    val `review` : Any,

    val `totalAmount` : Double,

    val `totalAstroEarningInRuppess` : Any,

    val `totalUserCanTalkDuration` : Int,

    val `userCanTalkDuration` : Int,

    val `userImageURL` : Any

)
