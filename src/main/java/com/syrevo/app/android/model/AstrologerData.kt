/*
 * Holds one astrologer's profile as a plain value: whether call, chat and video call are offered,
 * prices before and after discounts, discount windows and percentages, ratings, follower counts,
 * languages and specialities (as lists plus separate string fields), and a Spannable for styled
 * price text.
 */
package com.syrevo.app.android.model

import android.text.Spannable

/**
 * Every property is nullable and has a default, so AstrologerData() builds an empty instance. Most
 * properties are var, but onDiscount and discountPercent are val and can only be set through the
 * constructor or copy().
 */
data class AstrologerData(
    var activeForUserFirstOrder: Boolean?=false,
    var call: Boolean?=false,
    var chat: Boolean?=false,
    var videoCall: Boolean?=false,
    var experience: Int?=0,
    var firstName: String?="",
    var id: Int?=0,
    var currentStatus: Boolean?=false,
    var beforeDiscountCallPrice: Int?=0,
    var beforeDiscountChatPrice: Int?=0,
    var beforeDiscountVideoCallPrice: Int?=0,
    val onDiscount: Boolean?=false,
    val discountPercent: Double?=0.0,
    var imageUrl: String?="",
    var language: List<String>?= null,
    var languageString: String?="",
    var price: Double?=0.0,
    var callPrice: Double?=0.0,
    var videoCallPrice: Double?=0.0,
    var aggregateRating: Double?=0.0,
    var rating: Int?=0,
    var followersCount: Int?=0,
    var specialities: List<String>?= null,
    var specialitiesString: String?="",
    var astrologerTag: String?="",
    var discountRate: Double?=0.0,
    var discountRateStartTime: String?="",
    var astrologerUuid: String?="",
    var discountRateEndTime: String?="",
    var discountRateActive: Boolean?=false,
    var discountRatePercentage: Double?=0.0,
    var busyTime: String?="",
    var broadcast: Boolean?=false,
    var type: String?="",
    var userId: Int?=null,
    var emergencyCallRate: Double?=0.0,
    var emergencyCall: Boolean?=false,
    var priceTest: Spannable? = null

)
