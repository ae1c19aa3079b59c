/*
 * Holds paging numbers: the current, next, previous and total page counts.
 */
package com.syrevo.app.android.model

data class TransactionMetaData(
    val currentPage: Int,
    val nextPage: Int,
    val previousPage: Int,
    val totalPages: Int
)
