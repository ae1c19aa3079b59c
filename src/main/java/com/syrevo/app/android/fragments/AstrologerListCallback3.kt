package com.syrevo.app.android.fragments

import com.library.extensions.gone
import com.library.extensions.visible
import com.freshchat.consumer.sdk.service.c.A
import com.syrevo.app.android.model.AstrologerListModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the first page for FreeAstrologerFragment and replaces the whole list instead of
 * appending. swipe selects which loading indicator is stopped.
 */
class AstrologerListCallback3(
    private val fragment: FreeAstrologerFragment,
    private val swipe: Boolean
) : Callback<AstrologerListModel?> {

    override fun onResponse(call: Call<AstrologerListModel?>, response: Response<AstrologerListModel?>) {
        when (response.code()) {
            200 -> {
                val body = response.body()
                if (body != null && body.getSuccess() == true) {
                    fragment.totalPages = body.getPageCount()
                    // The reported item count, not the size of the data, decides between showing
                    // the list and showing the empty state.
                    val size = response.body()?.getItemCount() ?: 0
                    if (size > 0) {
                        fragment.astrologersList.clear()
                        val data = response.body()?.getData()
                        fragment.astrologersList.addAll(data!!)
                        fragment.adapter?.notifyDataSetChanged()
                        fragment.previousSize = fragment.astrologersList.size
                        fragment.lastFetchSize = fragment.astrologersList.size
                        fragment.isLastPage = false
                        // Marks the last page when fewer than 20 items arrive or the current page
                        // is the last index. For example, pageCount 3 makes page 2 the last.
                        if (size < 20) {
                            fragment.isLastPage = true
                        } else if (fragment.currentPage == fragment.totalPages - 1) {
                            fragment.isLastPage = true
                        }
                        fragment.binding.freeAstroRv.visible()
                        fragment.binding.tvNoAstrologers.gone()
                        fragment.binding.lavNoAstrologer.gone()
                    } else {
                        fragment.astrologersList.clear()
                        fragment.adapter?.notifyDataSetChanged()
                        fragment.binding.tvNoAstrologers.visible()
                        fragment.binding.lavNoAstrologer.visible()
                    }
                } else {
                    // A null body or a success flag other than true is shown the same way as an
                    // empty result.
                    fragment.astrologersList.clear()
                    fragment.adapter?.notifyDataSetChanged()
                    fragment.binding.tvNoAstrologers.visible()
                    fragment.binding.lavNoAstrologer.visible()
                    fragment.showEmptyMessage("")
                }
            }

            else -> {
                if (fragment.isAdded) {
                    fragment.astrologersList.clear()
                    fragment.binding.tvNoAstrologers.visible()
                    fragment.binding.lavNoAstrologer.visible()
                    val error = A.h(
                        response,
                        LogHolder.Companion,
                        response.errorBody()?.string().toString(),
                        A.o(response),
                        response.code()
                    )
                    fragment.showErrorToast(error.getMessage())
                }
            }
        }
        // Runs for every status code, so the matching loading indicator is always stopped.
        if (!swipe) {
            fragment.dismissProgressDialog()
        } else {
            fragment.binding.freeSwipePull.isRefreshing = false
        }
    }

    override fun onFailure(call: Call<AstrologerListModel?>, t: Throwable) {
        if (fragment.isAdded) {
            fragment.dismissProgressDialog()
            // Both indicators are cleared because a failure can follow either a dialog load or a
            // pull-to-refresh.
            fragment.binding.freeSwipePull.isRefreshing = false
            // A cancelled call keeps the current list on screen. Only real failures switch to the
            // empty state.
            if (!call.isCanceled()) {
                fragment.astrologersList.clear()
                fragment.binding.tvNoAstrologers.visible()
                fragment.binding.lavNoAstrologer.visible()
            }
            if (t is SocketTimeoutException) AppDialogs.showTimeoutFailure(fragment.context)
        }
    }
}
