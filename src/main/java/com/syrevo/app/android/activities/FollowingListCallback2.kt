package com.syrevo.app.android.activities

import com.syrevo.app.android.R
import com.syrevo.app.android.model.FollowingList
import com.syrevo.app.android.utilities.LogHolder
import com.syrevo.app.android.utilities.NetworkState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.TimeoutException

class FollowingListCallback2(private val fa: FollowingActivity) :Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        // Nothing is shown once the activity is finishing, so a late failure cannot touch a
        // closing screen.
        if (!fa.isFinishing) {
            var errorMessage = fa.resources.getString(R.string.error_msg_unknown)
            // A missing network takes precedence over a timeout; any other failure keeps the
            // generic message.
            if (!NetworkState.isNetworkAvailable(fa)) {
                errorMessage = fa.resources.getString(R.string.no_internet_connection)
            } else if (t is TimeoutException) {
                errorMessage = fa.getString(R.string.time_out_exception_occurred)
            }
            // Throws if the adapter is not set; the retry row is shown on the list itself rather
            // than in a dialog.
            FollowingActivity.getAdapter(fa)!!.showRetry(errorMessage, true)
        }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.code() == 401) { //unauthorized
            // A 401 refreshes the token, then retries through FollowingInitAction under this tag.
            fa.refreshAccessToken("following_list_next_page", FollowingInitAction(fa))
        } else {
            if (response.code() == 200 ) {
                // The loading footer is removed on every 200, before the body is checked.
                FollowingActivity.getAdapter(fa)!!.removeLoadingFooter()
                val followingListResponse : FollowingList?= response.body() as FollowingList?
                if(followingListResponse?.success == ""){

                    fa.showMessage("")

                }else{
                    FollowingActivity.setIsLoading(fa,false)
                    val resultList:FollowingList?= response.body() as FollowingList?
                    FollowingActivity.setPreviousSize(fa, FollowingActivity.getFollowingList(fa)!!.size)
                    FollowingActivity.setLastFetchSize(fa, FollowingActivity.getFollowingList(fa)!!.size)
                    // A 200 body without data throws here.
                    FollowingActivity.getFollowingList(fa)!!.addAll(resultList?.data!!)
                    FollowingActivity.getAdapter(fa)?.notifyItemRangeChanged(
                        FollowingActivity.getPreviousSize(fa),FollowingActivity.getFollowingList(fa)!!.size)

                    // Pages count from zero: with 5 total pages, page 4 marks the list as
                    // complete.
                    if (FollowingActivity.getCurrentPage(fa) != FollowingActivity.getTotalPages(fa) - 1) {
                    } else {
                        FollowingActivity.setIsLastPage(fa, true)
                    }
                }
            } else {
                // Errors other than 401 and 200 show an alert only while the activity is alive.
                if (!fa.isFinishing) {
                    val error = com.freshchat.consumer.sdk.service.c.A.h(
                        response, LogHolder, response.errorBody()?.string().toString(),
                        com.freshchat.consumer.sdk.service.c.A.o(response), response.code()
                    )
                    fa.showAlert(error.message)
                }
            }
        }
    }
}
