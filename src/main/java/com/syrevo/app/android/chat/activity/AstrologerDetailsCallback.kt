/*
 * Passes astrologer details to calculateAstrologerPrice only when the HTTP code is 200, the body's
 * success field is the string "true" and data is non-null; failures and other codes do nothing.
 */
package com.syrevo.app.android.chat.activity

import com.syrevo.app.android.model.AstrologerDetailsModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AstrologerDetailsCallback(private val activity: NewChatBaseActivity): Callback<AstrologerDetailsModel> {
    override fun onFailure(call: Call<AstrologerDetailsModel>, t: Throwable) {
    }

    override fun onResponse(call: Call<AstrologerDetailsModel>, response: Response<AstrologerDetailsModel>) {
        if (response.code() == 200) {
            if ((response.body() as AstrologerDetailsModel?)?.success == "true") {
                (response.body() as AstrologerDetailsModel?)?.data?.let { activity.calculateAstrologerPrice(it) }
            }
        }
    }
}
