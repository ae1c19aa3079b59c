/*
 * Carries first-order pricing: prices per order type, first-order and free minute counts, a
 * special offer price, and prices for a second order.
 */
package com.syrevo.app.android.model

/**
 * Every property is nullable and defaults to zero or false.
 */
data class FirstOrderPriceModel(
    val success: Boolean? = false,
    val newDesign: Boolean? = false,
    val liveCallOrderPrice: Double? = 0.0,
    val videoCallOrderPrice: Double? = 0.0,
    val callOrderPrice: Double? = 0.0,
    val chatOrderPrice: Double? = 0.0,
    val firstOrderMinutes: Int? = 0,
    val freeChatOrderMinutes: Int? = 0,
    val freeCallOrderMinutes: Int? = 0,
    val specialOfferPrice: Int? = 0,
    val secondVideoCallOrderPrice: Double? = 0.0,
    val secondChatOrderPrice: Double? = 0.0,
    val secondCallOrderPrice: Double? = 0.0
)
