/*
 * Adapts a success callback that takes any value: casts it to an AuthResult, then reports true to
 * the stored lambda.
 */
package com.syrevo.app.android.utilities

import com.google.firebase.auth.AuthResult
import com.syrevo.app.android.activities.AllLivesPermissionLambda

class LoginSuccessHandler(private val loginResponse: AllLivesPermissionLambda) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        val result = it as AuthResult
        loginResponse(true)
    }

}
