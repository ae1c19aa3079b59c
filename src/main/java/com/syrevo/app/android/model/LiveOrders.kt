/*
 * A page of live order rows, plus a success flag and a page count.
 */
package com.syrevo.app.android.model

data class LiveOrders(
    var data: List<LiveOrdersData>,
    var success: Boolean,
    val pageCount:Int
)
