package com.syrevo.app.android.activities

import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.R
import com.syrevo.app.android.model.PostListModel
import com.syrevo.app.android.utilities.LogHolder
import com.syrevo.app.android.utilities.NetworkState
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for a further page of posts, appended to AllPostActivity's list (the first page goes
 * through AllPostCallback).
 */
class AllPostListCallback(private val activity: AllPostActivity) : Callback<PostListModel?> {

    override fun onResponse(call: Call<PostListModel?>, response: Response<PostListModel?>) {
        if (response.code() == 401) {
            // The same page is requested again once the token is refreshed.
            activity.refreshAccessToken("astrologer_post_next_page") { activity.loadNextPage() }
        } else if (response.code() == 200) {
            // The footer goes before the body is checked, so it is gone on any 200.
            activity.adapter?.removeLoadingFooter()
            val model = response.body()
            if (model == null || model.success != "true") {
                activity.mIsLoading = false
                activity.showMessage("")
                return
            }
            activity.mIsLoading = false
            activity.previousSize = activity.postList.size
            activity.lastFetchSize = model.data.size
            activity.postList.addAll(model.data)
            activity.adapter?.notifyItemRangeInserted(activity.previousSize, model.data.size)
            // Pages count from 0, so the last one is totalPages - 1.
            if (model.data.isEmpty() || activity.currentPage >= activity.totalPages - 1) {
                activity.mIsLastPage = true
            }
        } else if (!activity.isFinishing) {
            val error = AndroidHelpers.parseHttpError(
                response, LogHolder.Companion, response.errorBody()?.string().toString(),
                AndroidHelpers.requestUrl(response), response.code()
            )
            activity.showAlert(error.message)
        }
    }

    override fun onFailure(call: Call<PostListModel?>, t: Throwable) {
        // The footer turns into a retry row with the reason; nothing is shown once finishing.
        if (!activity.isFinishing) {
            var message = activity.getString(R.string.error_msg_unknown)
            if (!NetworkState.isNetworkAvailable(activity)) {
                message = activity.getString(R.string.no_internet_connection)
            } else if (t is SocketTimeoutException) {
                message = activity.getString(R.string.time_out_exception_occurred)
            }
            activity.adapter?.showError(message, true)
        }
    }
}
