/*
 * Retrofit callback that stores first-order and second-order prices, free-minute counts and the
 * new_design flag in shared preferences, then calls pricesFetched(true). Responses other than 200
 * go to AndroidHelpers.logHttpError instead. onFailure is empty, so network failures neither store
 * anything nor call pricesFetched.
 */
package com.syrevo.app.android

import com.syrevo.app.android.model.FirstOrderPriceModel
import com.syrevo.app.android.utilities.ErrorReporter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FirstOrderPriceCallback(
    private val activity: BaseActivity,
    private val pricesFetched: (Boolean) -> Unit
) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {}

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // Only status 200 is treated as success; other 2xx codes take the error branch.
        if (response.code() == 200) {
            // These defaults of 0 and false are what gets stored when the body is null or success
            // is false.
            var chatPrice = 0
            var callPrice = 0
            var liveCallPrice = 0
            var videoCallPrice = 0
            var specialOfferPrice = 0
            var secondVideoCallPrice = 0
            var secondChatPrice = 0
            var secondCallPrice = 0
            var newDesign = false
            var freeCallMinutes: Int? = null
            var freeChatMinutes: Int? = null

            (response.body() as FirstOrderPriceModel?)?.let { model ->
                if (model.success!!) {
                    chatPrice = model.chatOrderPrice!!.toInt()
                    callPrice = model.callOrderPrice!!.toInt()
                    liveCallPrice = model.liveCallOrderPrice!!.toInt()
                    videoCallPrice = model.videoCallOrderPrice!!.toInt()
                    specialOfferPrice = model.specialOfferPrice!!
                    secondVideoCallPrice = model.secondVideoCallOrderPrice!!.toInt()
                    secondChatPrice = model.secondChatOrderPrice!!.toInt()
                    secondCallPrice = model.secondCallOrderPrice!!.toInt()
                    // A missing new_design counts as false.
                    newDesign = model.newDesign ?: false
                }
            }
            // Read outside the success check, so these may stay null; null is stored as 0.
            freeCallMinutes = (response.body() as FirstOrderPriceModel?)?.freeCallOrderMinutes
            freeChatMinutes = (response.body() as FirstOrderPriceModel?)?.freeChatOrderMinutes

            activity.sharedPreferenceUtil.run {
                putInt("first_order_special_price", specialOfferPrice)
                putInt("first_order_price_chat", chatPrice)
                putInt("first_order_price_call", callPrice)
                putInt("first_order_price_live_call", liveCallPrice)
                putInt("first_order_price_video_call", videoCallPrice)
                putInt("second_order_price_video_call", secondVideoCallPrice)
                putInt("second_order_price_call", secondCallPrice)
                putInt("second_order_price_chat", secondChatPrice)
                putInt("free_call_order_minutes", freeCallMinutes ?: 0)
                putInt("free_chat_order_minutes", freeChatMinutes ?: 0)
                putBoolean("new_design", newDesign)
                // commit writes all eleven values in one batch.
                commit()
            }
            // Called only on status 200, and always with true.
            pricesFetched(true)
        } else {
            // When there is no error body, the body text passed on is the string "null".
            AndroidHelpers.logHttpError(response, ErrorReporter, response.errorBody()?.string().toString(), AndroidHelpers.requestUrl(response), response.code())
        }
    }
}
