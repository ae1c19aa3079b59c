/*
 * Switches HomeFragment between the chat-orders section and the online-kundli section based on a
 * Retrofit latest-order-history reply. A successful reply with orders replaces fragment.ordersList
 * and refreshes the adapter. An empty list, a non-200 code or a network failure shows the kundli
 * section instead. A 200 reply with success not true shows the failure dialog.
 */
package com.syrevo.app.android.fragments

import android.util.Log
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.model.LatestOrderHistoryModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class LatestOrdersCallback(private val fragment: HomeFragment) : Callback<LatestOrderHistoryModel> {

    override fun onResponse(call: Call<LatestOrderHistoryModel>, response: Response<LatestOrderHistoryModel>) {
        if (response.code() == 200) {
            if (response.body()?.success == true) {
                // The elvis operator binds tighter than the comparison, so null data counts as
                // size 0 and takes the empty branch.
                if (response.body()?.data?.size ?: 0 > 0) {
                    fragment.binding.clChatOrders.visible()
                    fragment.binding.clOnlineKundli.gone()
                    // The list is cleared before addAll so each reply replaces the orders rather
                    // than appending to them.
                    fragment.ordersList.clear()
                    fragment.ordersList.addAll(response.body()!!.data)
                    fragment.adapter?.notifyDataSetChanged()
                } else {
                    fragment.binding.clChatOrders.gone()
                    fragment.binding.clOnlineKundli.visible()
                }
            } else {
                // When the body is null the dialog gets an empty message.
                val message = response.body()?.message ?: ""
                fragment.showFailureDialog(message)
            }
        } else {
            fragment.binding.clChatOrders.gone()
            fragment.binding.clOnlineKundli.visible()
        }
    }

    override fun onFailure(call: Call<LatestOrderHistoryModel>, throwable: Throwable) {
        fragment.binding.clChatOrders.gone()
        fragment.binding.clOnlineKundli.visible()
        Log.e("exception","${throwable.message}")
    }

}
