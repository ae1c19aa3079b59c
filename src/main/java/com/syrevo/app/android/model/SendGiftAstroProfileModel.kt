/*
 * Immutable value pairing a result message with a success flag.
 */
package com.syrevo.app.android.model

data class SendGiftAstroProfileModel(
    val message: String,
    val success: Boolean
)
