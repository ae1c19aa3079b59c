/*
 * Pairs optional MatchOtpModelData, null by default, with a required Errorr value.
 */
package com.syrevo.app.android.model

data class MatchOtpModel(
    var data: MatchOtpModelData? = null,
    var error: Errorr
)
