/*
 * Holds one call order record: caller and astrologer details, call timing, status, pricing, coins
 * and a rating flag. Every property is a nullable var, so any field can be left unset or changed
 * after construction, and data class equality and copy cover all of them.
 */
package com.syrevo.app.android.model

/**
 * Five properties are typed Any?, so callers must check their runtime type before use; price and
 * totalAmount default to 0.0, pcCoins to 0, israted to false.
 */
data class CallOrderData(
    var accountSid: Any ? = null,
    var answeredBy: String? = null,
    var astrologerImage: String? = null,
    var astrologerName: String? = null,
    var astrologerId: String? = null,
    var callerName: String? = null,
    var createdAt: String? = null,
    var direction: Any ? = null,
    var duration: String? = null,
    var endTime: String? = null,
    var forwardedFrom: String? = null,
    var from: String? = null,
    var orderId: String? = null,
    var parentCallSid: String? = null,
    var phoneNumberSid: String? = null,
    var price: Double? = 0.0,
    var recordingUrl: Any ? = null,
    var sid: Any ? = null,
    var startTime: String? = null,
    var status: String? = null,
    var to: String? = null,
    var updatedAt: String? = null,
    var uri: Any ? = null,
    var userImageURL: String? = null,
    var userName: String? = null,
    var israted: Boolean? = false,
    var pcCoins: Int? = 0,
    var totalAmount: Double? = 0.0
)
