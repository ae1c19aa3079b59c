/*
 * Pairs a mutable list of order entries with an optional success flag.
 */
package com.syrevo.app.android.model

import java.util.ArrayList

data class LatestOrderHistoryModel(
    val data: ArrayList<LatestOrderHistoryData>,
    val success: Boolean?,
    val message: String
)
