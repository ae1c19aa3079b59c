/*
 * Handles the astrologer list API response for the home screen by casting it to an ApiResult and
 * branching on its kind. On data it pushes stored order pricing and the new astrologers into the
 * recommended adapter, shows the home content, updates the view model's paging fields, resets the
 * loading flag, shows the low balance dialog and may log a screen-open event. Error and no-content
 * results end the API call before showing a message or a timeout dialog.
 */
package com.syrevo.app.android.ui.fragment.home

import com.library.extensions.visible
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.model.AstrologerListModel
import com.syrevo.app.android.network.ApiResult
import com.syrevo.app.android.network.DataResult
import com.syrevo.app.android.network.EmptyResult
import com.syrevo.app.android.network.ErrorResult
import com.syrevo.app.android.network.NoContentResult
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils

class AstrologerListCallback(private val fragment: HomeFragment2) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        // A null response casts to null, matches no type branch and falls to else, which shows an
        // empty error message.
        when (val apiResult = response as ApiResult<*>?) {
            is EmptyResult -> Unit
            is DataResult -> {
                val astrologerList = apiResult.result as AstrologerListModel?
                val itemCount = astrologerList?.itemCount ?: 0

                // Both the reported item count and the actual list size must be positive; a count
                // of 5 with an empty list updates nothing.
                if (itemCount > 0 && (astrologerList?.data?.size ?: 0) > 0) {
                    val prefs = fragment.sharedPreferenceUtil
                    val userId = prefs.getString("user_id", "").toString()
                    val isFirstOrder = prefs.getBoolean("first_order", false) == true
                    val isSecondOrder = prefs.getBoolean("second_order", false) == true
                    val firstOrderPrice = prefs.getInt("first_order_special_price", 0)
                    val priceChat = prefs.getInt("second_order_price_chat", 0)
                    val priceCall = prefs.getInt("second_order_price_call", 0)
                    val priceVideo = prefs.getInt("second_order_price_video_call", 0)

                    // Order pricing goes in before the list, so the adapter already holds it when
                    // the new astrologers arrive.
                    fragment.recommendedListAdapter?.updateOrderInfo(userId, isFirstOrder, firstOrderPrice, isSecondOrder, priceChat, priceCall, priceVideo)
                    fragment.recommendedListAdapter?.updateAstrologers(astrologerList?.data ?: emptyList(), ProgressStopAction(fragment))
                    fragment.binding.homeCompleteScreenG.visible()

                    fragment.homeFragViewModel.previousSize = fragment.recommendedListAdapter?.currentList!!.size
                    fragment.homeFragViewModel.lastFetchSize = astrologerList?.data?.size ?: 0
                    // Only a batch of exactly 20 sets loadNextPage: 20 rows give true, 19 give
                    // false.
                    fragment.homeFragViewModel.loadNextPage = astrologerList?.data?.size == 20

                    fragment.resetLoadingFlag()

                    val context = fragment.mContext

                    AppDialogs.showLowBalanceDialog(context!!)

                    fragment.userId = fragment.sharedPreferenceUtil.getString("user_id","").toString()
                    // An empty user id is recorded as Visitor for events, and only such users
                    // reach the log call below, which picks the international event name whenever
                    // the currency symbol isn't ₹.
                    fragment.userIdEvent = fragment.userId.ifEmpty { "Visitor" }
                    if (fragment.userId == ""){
                        if (AppUtils.getCurrencySymbol(context) != "₹") {
                            (fragment.context as MainActivity).logEvent(fragment.userIdEvent,"home_screen_open_international")
                        } else {
                            (fragment.context as MainActivity).logEvent(fragment.userIdEvent,"home_screen_open")

                        }

                    }
                }
            }
            is ErrorResult -> {
                fragment.onApiCallFinished()
                fragment.showErrorMessage(apiResult.message ?: "")
            }
            is NoContentResult -> {
                fragment.onApiCallFinished()
                fragment.mContext?.let { AppDialogs.showTimeoutFailure(it) }

            }
            else -> fragment.showErrorMessage(apiResult?.message ?: "")
        }
    }
}
