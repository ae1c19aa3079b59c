/*
 * Holds paging positions, a page total and a review total as five immutable integers.
 */
package com.syrevo.app.android.model

data class MetaData(
    val currentPage: Int,
    val nextPage: Int,
    val previousPage: Int,
    val totalPages: Int,
    val totalReviewCount: Int
)
