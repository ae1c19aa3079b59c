/*
 * Handles the selected recommended astrologers response by casting it to an ApiResult and
 * branching on its kind. A non-empty data list gets the stored order pricing and is submitted to
 * the selected adapter; errors show a message and no-content shows a timeout dialog. Unlike the
 * main astrologer list callback, it touches no paging state and signals no end of the API call.
 */
package com.syrevo.app.android.ui.fragment.home

import com.syrevo.app.android.model.SelectedRecommendedAstrologersListModel
import com.syrevo.app.android.network.ApiResult
import com.syrevo.app.android.network.DataResult
import com.syrevo.app.android.network.EmptyResult
import com.syrevo.app.android.network.ErrorResult
import com.syrevo.app.android.network.NoContentResult
import com.syrevo.app.android.utilities.AppDialogs

class SelectedRecommendedAstrologersResponseHandler(private val fragment: HomeFragment2) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        // A null response reaches else and shows an empty message, while EmptyResult is ignored.
        when (val apiResult = response as ApiResult<*>?) {
            is EmptyResult -> Unit
            is DataResult -> {
                val data = apiResult.result as SelectedRecommendedAstrologersListModel?
                val itemCount = data?.data?.size ?: 0

                // Only the list's own size counts here, so null data or an empty list leaves the
                // adapter as it was.
                if (itemCount > 0) {
                    val prefs = fragment.sharedPreferenceUtil
                    val userId = prefs.getString("user_id", "").toString()
                    val isFirstOrder = prefs.getBoolean("first_order", false) == true
                    val isSecondOrder = prefs.getBoolean("second_order", false) == true
                    val firstOrderPrice = prefs.getInt("first_order_special_price", 0)
                    val priceChat = prefs.getInt("second_order_price_chat", 0)
                    val priceCall = prefs.getInt("second_order_price_call", 0)
                    val priceVideo = prefs.getInt("second_order_price_video_call", 0)

                    fragment.selectedRecommendedListAdapter?.setOrderInfo(
                        userId, isFirstOrder, firstOrderPrice, isSecondOrder, priceChat, priceCall, priceVideo
                    )
                    fragment.selectedRecommendedListAdapter?.submitList(data?.data)
                }
            }
            is ErrorResult -> fragment.showErrorMessage(apiResult.message ?: "")
            is NoContentResult -> {
                fragment.mContext?.let { AppDialogs.showTimeoutFailure(it) }

            }
            else -> fragment.showErrorMessage(apiResult?.message ?: "")
        }
    }
}
