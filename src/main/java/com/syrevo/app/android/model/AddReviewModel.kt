/*
 * Pairs a message with a success value kept as text; both are reassignable.
 */
package com.syrevo.app.android.model

data class AddReviewModel(
    var message: String,
    var success: String
)
