package com.syrevo.app.android.model

/**
 * success is a String, so callers compare it with "true"; message is shown when it is not.
 */
data class FollowUnfollowModel(
    val success: String? = "",
    val message: String? = ""
)
