/*
 * Handles the live call orders response for LiveCallOrdersActivity. It reads and writes the
 * activity's list, adapter, paging and binding state through static accessors. A 401 passes a
 * retry with the same isSwipe flag to refreshAccessToken. A successful 200 replaces the list and
 * shows it. An empty or unsuccessful 200 shows the empty-state views. Any other code shows a
 * parsed error, unless the activity is finishing. Both callbacks end the progress UI.
 */
package com.syrevo.app.android.activities

import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.model.LiveCallOrdersModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveCallOrdersResponseCallback(
    private val activity: LiveCallOrdersActivity,
    private val isSwipe: Boolean
) : Callback<LiveCallOrdersModel?> {
    override fun onResponse(call: Call<LiveCallOrdersModel?>, response: Response<LiveCallOrdersModel?>) {
        // The retry passed here calls loadOrders(isSwipe), so a later retry repeats the same kind
        // of load.
        if (response.code() == 401) {
            activity.refreshAccessToken(
                "live_call_orders_list",
                LiveCallOrdersRetryAction(activity, isSwipe)
            )
        } else if (response.code() == 200) {
            // success must be exactly true; a null or false flag falls through to the empty-state
            // branch.
            if (response.body() != null && (response.body() as LiveCallOrdersModel).success == true) {
                val liveCallOrdersList = response.body() as LiveCallOrdersModel
                val pageModel = response.body() as LiveCallOrdersModel
                // A missing pageCount becomes 0.
                LiveCallOrdersActivity.setTotalPages(activity, pageModel.pageCount ?: 0)
                if ((liveCallOrdersList.data?.size?:0) > 0) {
                    // The list is cleared and refilled, not appended to, so each response replaces
                    // what was shown before.
                    LiveCallOrdersActivity.getOrdersList(activity).clear()
                    LiveCallOrdersActivity.getOrdersList(activity)
                        .addAll(
                            liveCallOrdersList.data.orEmpty()
                        )
                    val liveCallOrderAdapter = LiveCallOrdersActivity.getAdapter(activity)
                    // The change range starts at the recorded previous size and spans the new list
                    // size. For example, a previous size of 0 with 10 new items marks positions 0
                    // through 9.
                    liveCallOrderAdapter?.notifyItemRangeChanged(
                        LiveCallOrdersActivity.getPreviousSize(activity),
                        LiveCallOrdersActivity.getOrdersList(activity).size
                    )
                    // Stores the list size after the replacement.
                    LiveCallOrdersActivity.setLastFetchSize(
                        activity,
                        LiveCallOrdersActivity.getOrdersList(activity).size
                    )
                    LiveCallOrdersActivity.getBinding(activity)!!.liveCallOrdersRv.visible()
                    LiveCallOrdersActivity.getBinding(activity)!!.noLiveOrders.gone()
                    LiveCallOrdersActivity.getBinding(activity)!!.noLiveOrdersTv.gone()
                    // The flag is reset first, so it is true only when the check below matches.
                    LiveCallOrdersActivity.setLastPage(activity, false)
                    // Pages are counted from zero here. With totalPages 3, a currentPage of 2
                    // marks the last page. With pageCount 0 the target is -1, which never matches.
                    if (LiveCallOrdersActivity.getCurrentPage(activity) == LiveCallOrdersActivity.getTotalPages(
                            activity
                        ) - 1
                    ) {
                        LiveCallOrdersActivity.setLastPage(activity, true)
                    }
                } else {
                    LiveCallOrdersActivity.getBinding(activity)!!.liveCallOrdersRv.gone()
                    LiveCallOrdersActivity.getBinding(activity)!!.noLiveOrders.visible()
                    LiveCallOrdersActivity.getBinding(activity)!!.noLiveOrdersTv.visible()
                }
            } else {
                LiveCallOrdersActivity.getBinding(activity)!!.liveCallOrdersRv.gone()
                LiveCallOrdersActivity.getBinding(activity)!!.noLiveOrders.visible()
                LiveCallOrdersActivity.getBinding(activity)!!.noLiveOrdersTv.visible()
                activity.showMessage("")
            }
        } else if (!activity.isFinishing) {
            // Other status codes are parsed from the error body and request URL into a message,
            // which is shown as an alert.
            val errorMessage = com.syrevo.app.android.AndroidHelpers.parseHttpError(
                response,
                LogHolder.Companion,
                response.errorBody()?.string().toString(),
                com.syrevo.app.android.AndroidHelpers.requestUrl(response),
                response.code()
            )
            activity.showAlert(errorMessage.message)
        }
        // The progress dialog is dismissed only for non-swipe loads. The swipe-refresh indicator
        // is cleared after every response branch.
        if (!isSwipe) {
            activity.dismissProgressDialog()
        }
        LiveCallOrdersActivity.getBinding(activity)!!.liveOrdersSwipeRefresh.isRefreshing = false
    }

    override fun onFailure(call: Call<LiveCallOrdersModel?>, t: Throwable) {
        if (!isSwipe) {
            activity.dismissProgressDialog()
        }
        // Unlike onResponse, this uses safe calls, so a null binding does not throw here.
        LiveCallOrdersActivity.getBinding(activity)?.liveOrdersSwipeRefresh?.isRefreshing = false
        if (!activity.isFinishing) {
            // Only timeouts show a dialog; other failures just end the progress indicators.
            if (t is SocketTimeoutException) {
                AppDialogs.showTimeoutFailure(activity)
            }
        }
    }
}
