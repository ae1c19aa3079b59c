/*
 * Carries a list of reviews with a success flag, page total and aggregate data.
 */
package com.syrevo.app.android.model

data class ReviewModel(
    val data: ArrayList<Review>,
    val success: Boolean,
    val totalPages: Int,
    val aggregateRateData: Aggregate
)
