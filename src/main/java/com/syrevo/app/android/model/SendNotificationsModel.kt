package com.syrevo.app.android.model

/**
 * Callers look only at the HTTP code; the body carries success and message.
 */
data class SendNotificationsModel(
    val success: Boolean? = false,
    val message: String? = ""
)
