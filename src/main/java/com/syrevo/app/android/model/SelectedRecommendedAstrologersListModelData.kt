/*
 * Describes one astrologer entry as nullable status, pricing and identity fields, most of them
 * mutable.
 */
package com.syrevo.app.android.model

data class SelectedRecommendedAstrologersListModelData(
    var isAstrologerActiveForUserFirstOrder: Boolean? = false,
    var isChatServiceActive: Boolean? = false,
    var firstName: String? = "",
    var currentStatus: Boolean? = false,
    var beforeDiscountChatPrice: Int? = 0,
    val onDiscount: Boolean? = false,
    var imageUrl: String? = "",
    var chatPrice: Double? = 0.0,
    var astroId: Int? = null,
    val isAstrologerRecommended: Boolean? = false,
    var astroUuid: String? = "",
)
