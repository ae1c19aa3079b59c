/*
 * Wraps a response: data, a success string, and nullable current and upcoming session lists.
 */
package com.syrevo.app.android.model

import java.util.ArrayList

data class LiveSessionModel(
    var data: LiveData,
    var success: String,
    var currentLive: ArrayList<LiveSession>?,
    var upcomingLive: ArrayList<LiveSession>?
)
