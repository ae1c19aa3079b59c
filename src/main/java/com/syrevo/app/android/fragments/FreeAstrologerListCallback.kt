/*
 * Handles the response to a first-page or refresh request for FreeAstrologerFragment's list. On
 * HTTP 200 with success true it replaces the list, records the paging values and decides whether
 * this is the last page. An empty result, an unsuccessful body or any other status clears the list
 * and shows the empty views, and errors also raise a dialog. After any response it stops the
 * progress dialog or the swipe indicator, depending on how the load was started.
 */
package com.syrevo.app.android.fragments

import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.model.AstrologerListModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * swipe tells which loading indicator started the request and so which one to stop.
 */
class FreeAstrologerListCallback(
    private val fragment: FreeAstrologerFragment,
    private val swipe: Boolean
) : Callback<AstrologerListModel?> {

    override fun onResponse(call: Call<AstrologerListModel?>, response: Response<AstrologerListModel?>) {
        when (response.code()) {
            200 -> {
                val body = response.body()
                // success must be exactly true; a null flag is handled like a failure.
                if (body != null && body.success == true) {
                    fragment.setTotalPages(body.pageCount ?: 0)
                    // itemCount from the body decides between the list and the empty state; if it
                    // is positive but data is null, data!! throws.
                    val size = response.body()?.itemCount ?: 0
                    if (size > 0) {
                        fragment.getAstrologersList().clear()
                        val data = response.body()?.data
                        fragment.getAstrologersList().addAll(data!!)
                        fragment.getAdapter()?.notifyDataSetChanged()
                        // After a full replacement, both the previous size and the last fetch size
                        // equal the new list size.
                        fragment.setPreviousSize(fragment.getAstrologersList().size)
                        fragment.setLastFetchSize(fragment.getAstrologersList().size)
                        fragment.setLastPage(false)
                        // Example: 12 items is the last page whatever the page count; with 20
                        // items, a pageCount of 3 and currentPage 2, 2 == 3 - 1 also gives the
                        // last page.
                        if (size < 20) {
                            fragment.setLastPage(true)
                        } else if (fragment.getCurrentPage() == fragment.getTotalPages() - 1) {
                            fragment.setLastPage(true)
                        }
                        fragment.getBinding()!!.freeAstroRv.visible()
                        fragment.getBinding()!!.tvNoAstrologers.gone()
                        fragment.getBinding()!!.lavNoAstrologer.gone()
                    } else {
                        fragment.getAstrologersList().clear()
                        fragment.getAdapter()?.notifyDataSetChanged()
                        fragment.getBinding()!!.tvNoAstrologers.visible()
                        fragment.getBinding()!!.lavNoAstrologer.visible()
                    }
                } else {
                    fragment.getAstrologersList().clear()
                    fragment.getAdapter()?.notifyDataSetChanged()
                    fragment.getBinding()!!.tvNoAstrologers.visible()
                    fragment.getBinding()!!.lavNoAstrologer.visible()
                    // The failure dialog is given an empty message.
                    fragment.showFailureDialog("")
                }
            }

            else -> {
                if (fragment.isAdded) {
                    fragment.getAstrologersList().clear()
                    fragment.getAdapter()?.notifyDataSetChanged()
                    fragment.getBinding()!!.tvNoAstrologers.visible()
                    fragment.getBinding()!!.lavNoAstrologer.visible()
                    // The error body and request URL are turned into an error whose message the
                    // dialog shows.
                    val error = AndroidHelpers.parseHttpError(
                        response,
                        LogHolder.Companion,
                        response.errorBody()?.string().toString(),
                        AndroidHelpers.requestUrl(response),
                        response.code()
                    )
                    fragment.showApiErrorDialog(error.message)
                }
            }
        }
        // This runs for every status code, so the indicator is stopped even after an error.
        if (!swipe) {
            fragment.stopProgressDialog()
        } else {
            fragment.getBinding()!!.freeSwipePull.isRefreshing = false
        }
    }

    override fun onFailure(call: Call<AstrologerListModel?>, t: Throwable) {
        if (fragment.isAdded) {
            fragment.stopProgressDialog()
            fragment.getBinding()!!.freeSwipePull.isRefreshing = false
            // A cancelled call keeps whatever list is already shown; only a real failure clears it
            // and shows the empty views.
            if (!call.isCanceled()) {
                fragment.getAstrologersList().clear()
                fragment.getAdapter()?.notifyDataSetChanged()
                fragment.getBinding()!!.tvNoAstrologers.visible()
                fragment.getBinding()!!.lavNoAstrologer.visible()
            }
            if (t is SocketTimeoutException) AppDialogs.showTimeoutFailure(fragment.context)
        }
    }
}
