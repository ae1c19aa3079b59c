/*
 * Handles the free-chat category request, which returns a raw body. A successful response is
 * parsed with Gson; if freeChatDesign is true it opens FreeChatCatActivity with the parsed object,
 * and otherwise it goes to the free-order flow. An error response or a network failure also goes
 * to the free-order flow. isOnlySave picks between reporting through newDesignState and
 * navigating, and the fragment's progress dialog is stopped last.
 */
package com.syrevo.app.android.ui.fragment.baseFragment

import android.content.Intent
import com.google.gson.Gson
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.activities.freeChatCategory.FreeChatCatActivity
import com.syrevo.app.android.network.helpers.freeChat.models.ResponseFreeChatCategory
import com.syrevo.app.android.ui.fragment.home.HomeFragment2
import com.syrevo.app.android.utilities.ErrorReporter
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FreeChatCategoryCallback(
    private val newDesignState: (Boolean) -> Unit,
    h: HomeFragment2
) : Callback<ResponseBody> {
    private val fragment  =h
    private val isOnlySave  =false//currently false
    private val isFromMainActivity = true


    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // requireActivity throws on a detached fragment, so it returns early; closing the unread
        // body frees the connection.
        if (!fragment.isAdded) {
            response.body()?.close()
            return
        }
        if (response.isSuccessful) {
            val gson = Gson()
            // string() reads the whole body and closes it.
            val data = response.body()?.string().toString()
            val dataAsObject =
                gson.fromJson(data, ResponseFreeChatCategory::class.java)

            if (isOnlySave)
                newDesignState.invoke(dataAsObject.freeChatDesign == true)
            else {
                if (dataAsObject.freeChatDesign == true) {
                    // The host activity must be a BaseActivity for the casts in the other
                    // branches.
                    val intent = Intent(fragment.requireActivity(), FreeChatCatActivity::class.java)
                    intent.putExtra("data", dataAsObject)
                    this.fragment.startActivity(intent)
                } else {
                    BaseActivity.navigateToFreeOrder(fragment.requireActivity() as BaseActivity, isFromMainActivity)
                }
            }
        } else {
            if (isOnlySave)
                newDesignState.invoke(false)
            else
                BaseActivity.navigateToFreeOrder(fragment.requireActivity() as BaseActivity, isFromMainActivity)

        }

        // Not reached after the early return, so a detached fragment's dialog is left as it is.
        this.fragment.stopProgressDialog()
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // Logged before the isAdded check, so failures are recorded even when the fragment is
        // gone.
        ErrorReporter.logClassError("BaseActivity ->>> ", t.message.toString())
        if (!fragment.isAdded) return

        if (isOnlySave)
            newDesignState.invoke(false)
        else
            BaseActivity.navigateToFreeOrder(fragment.requireActivity() as BaseActivity, isFromMainActivity)

        this.fragment.stopProgressDialog()
    }


}
