/*
 * Wraps a required list of plans; success may be null and defaults to false.
 */
package com.syrevo.app.android.model

data class SubscriptionPlansModel(
    val data: ArrayList<SubscriptionPlansModelData>,
    val success: Boolean? = false
)
