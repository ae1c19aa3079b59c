package com.syrevo.app.android.activities

import com.freshchat.consumer.sdk.service.c
import com.library.extensions.gone
import com.syrevo.app.android.model.PostListModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder

import java.net.SocketTimeoutException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit [Callback] for the posts list (`astrologer_post`).
 *
 *  - 401 → refresh access, re-run [AllPostActivity.loadPosts].
 *  - 200 → if `data` non-empty fill the list, hide the rv when empty;
 *    refresh pagination state (lastPage when count < page-size or last index).
 *  - other codes → parse the error body and show it via the activity's alert.
 * On onFailure (if timed out) shows the timeout failure dialog.
 */
class AllPostCallback(
    private val activity: AllPostActivity,
    private val isSwipe: Boolean
) : Callback<Any?> {

    override fun onFailure(call: Call<Any?>?, t: Throwable?) {
        if (!isSwipe) {
            activity.dismissProgressDialog()
        }
        if (!activity.isFinishing && t is SocketTimeoutException) {
            AppDialogs.showTimeoutFailure(activity)
        }
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when {
            response.code() == 401 -> {
                activity.refreshAccessToken("astrologer_post") {
                    activity.loadPosts(isSwipe)
                }
            }

            response.code() == 200 -> {
                if (response.body() != null) {
                    val model = response.body() as PostListModel
                    if (model.success == "true") {
                        val pageCountResponse = response.body() as PostListModel?
                        AllPostActivity.setTotalPages(activity, pageCountResponse?.pageCount)

                        if (model.data.isNotEmpty()) {
                            AllPostActivity.getPostList(activity).clear()
                            AllPostActivity.getPostList(activity).addAll(model.data)
                            AllPostActivity.getAdapter(activity)?.notifyDataSetChanged()
                            AllPostActivity.setPreviousSize(activity, AllPostActivity.getPostList(activity).size)
                            AllPostActivity.setLastFetchSize(activity, AllPostActivity.getPostList(activity).size)
                            AllPostActivity.setLastPage(activity, false)
                            if (AllPostActivity.getPostList(activity).size < 20) {
                                AllPostActivity.setLastPage(activity, true)
                            } else if (AllPostActivity.getCurrentPage(activity) == AllPostActivity.getTotalPages(activity) - 1) {
                                AllPostActivity.setLastPage(activity, true)
                            }
                        } else {
                            gone(AllPostActivity.getBinding(activity)!!.rvPostActivity)
                        }
                    } else {
                        activity.showMessage("")
                    }
                }
            }

            !activity.isFinishing -> {
                val errorResult = c.A.h(
                    response,
                    LogHolder,
                    response.errorBody()?.string().toString(),
                    c.A.o(response),
                    response.code()
                )
                activity.showAlert(errorResult.message)
            }
        }

        if (!isSwipe) {
            activity.dismissProgressDialog()
        }
        (AllPostActivity.getBinding(activity) ?: null)!!.postSwipePull.isRefreshing = false
    }
}
