/*
 * Wraps a single, non-null ForgotPasswordModelData under its data field.
 */
package com.syrevo.app.android.model

data class ForgotPasswordModel(
    var data: ForgotPasswordModelData
)
