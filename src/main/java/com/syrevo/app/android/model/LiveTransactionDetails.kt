/*
 * Carries a live transaction's outcome as a success flag and message.
 */
package com.syrevo.app.android.model

data class LiveTransactionDetails(
    var success: Boolean,
    var message: String
)
