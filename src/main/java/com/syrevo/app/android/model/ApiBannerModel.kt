/*
 * Wraps a non-null list of banner entries together with a success flag.
 */
package com.syrevo.app.android.model

data class ApiBannerModel(
    val data: List<ApiBannerModelData>,
    val success: Boolean
)
