/*
 * Holds a rating value together with the count of reviews behind it.
 */
package com.syrevo.app.android.model

data class Aggregate(
    val ratingValue: Double,
    val reviewCount: Int
)
