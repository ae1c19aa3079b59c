/*
 * Handles the reply to a free-chat category request in one of two modes. With isOnlySave set, it
 * only reports through newDesignState whether the design flag is true. Otherwise it opens
 * FreeChatCatActivity with the parsed response when the flag is true, and falls back to
 * BaseActivity.navigateToFreeOrder on a false flag, an error status or a network failure. Every
 * path ends by dismissing the progress dialog.
 */
package com.syrevo.app.android

import android.content.Intent
import com.google.gson.Gson
import com.syrevo.app.android.activities.freeChatCategory.FreeChatCatActivity
import com.syrevo.app.android.network.helpers.freeChat.models.ResponseFreeChatCategory
import com.syrevo.app.android.utilities.ErrorReporter
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FreeChatCategoryCallback(
    private val isOnlySave: Boolean,
    private val newDesignState: (Boolean) -> Unit,
    private val activity: BaseActivity,
    private val isFromMainActivity: Boolean
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        ErrorReporter.logClassError("BaseActivity ->>> ", t.message.toString())
        if (isOnlySave) {
            newDesignState(false)
        } else {
            BaseActivity.navigateToFreeOrder(activity, isFromMainActivity)
        }
        activity.dismissProgressDialog()
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            // string() consumes the body stream, so the body can be read only once here.
            val result = Gson().fromJson(
                (response.body() as ResponseBody?)?.string().toString(),
                ResponseFreeChatCategory::class.java
            )
            if (isOnlySave) {
                // Only an explicit true counts, so a false or null flag reports false.
                newDesignState(result.freeChatDesign == true)
            } else if (result.freeChatDesign == true) {
                activity.startActivity(
                    Intent(activity, FreeChatCatActivity::class.java).apply {
                        // The parsed response is handed to the next screen under the "data" extra,
                        // so ResponseFreeChatCategory must be storable in an Intent.
                        putExtra("data", result)
                    }
                )
            } else {
                BaseActivity.navigateToFreeOrder(activity, isFromMainActivity)
            }
        } else {
            if (isOnlySave) {
                newDesignState(false)
            } else {
                BaseActivity.navigateToFreeOrder(activity, isFromMainActivity)
            }
        }
        activity.dismissProgressDialog()
    }
}
