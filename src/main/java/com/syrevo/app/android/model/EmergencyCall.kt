/*
 * Holds one call record as an immutable value, with no behaviour of its own; being a data class,
 * it gets generated equals, hashCode, copy, toString and componentN functions over all its
 * constructor properties.
 */
package com.syrevo.app.android.model

/**
 * Every property is non-nullable and none has a default, so each argument must be passed. The many
 * Any-typed properties carry no type guarantee, so readers must check or cast them before use.
 */
data class EmergencyCall(
    val accountSid: String,
    val answeredBy: Any,
    val astrologerActualCost: Any,
    val astrologerFeedBackedToUser: Boolean,
    val astrologerId: Any,
    val astrologerImage: Any,
    val astrologerName: Any,
    val astrologerPromoCost: Any,
    val callerName: Any,
    val createdAt: Any,
    val direction: String,
    val duration: Any,
    val earnedAmount: Any,
    val endTime: Any,
    val extraTalkDuration: Int,
    val forwardedFrom: Any,
    val from: String,
    val id: Any,
    val israted: Boolean,
    val orderId: Any,
    val parentCallSid: Any,
    val pcCoins: Double,
    val phoneNumberSid: String,
    val price: Any,
    val rating: Any,
    val recordingUrl: Any,
    val review: Any,
    val sid: String,
    val startTime: String,
    val status: String,
    val to: String,
    val totalAmount: Double,
    val totalAstroEarningInRuppess: Any,
    val totalUserCanTalkDuration: Int,
    val updatedAt: Any,
    val uri: String,
    val userCanTalkDuration: Int,
    val userImageURL: Any,
    val userName: Any
)
