/*
 * Pairs an optional login result, null by default, with a required Errorr value.
 */
package com.syrevo.app.android.model

data class LoginModelResp(
    var data: LoginModel? = null,
    var error: Errorr
)
