/*
 * Wraps astrologer entries and a success flag, defaulting to an empty list and false when omitted.
 */
package com.syrevo.app.android.model

data class SelectedRecommendedAstrologersListModel(
    val data: List<SelectedRecommendedAstrologersListModelData>? = listOf(),
    val success: Boolean? = false
)
