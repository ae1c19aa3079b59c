/*
 * Pairs an Aggregate value with a list of Review entries.
 */
package com.syrevo.app.android.model

data class ReivewsData(
    val aggregate: Aggregate,
    val reviews: List<com.syrevo.app.android.model.Review>
)
