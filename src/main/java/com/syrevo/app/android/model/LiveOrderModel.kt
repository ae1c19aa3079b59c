/*
 * An order reply with a success flag, a message, an optional single order and a required list of
 * orders.
 */
package com.syrevo.app.android.model

data class LiveOrderModel(
    var success:Boolean?=false,
    var message:String?="",
    var data:OrderData?=null,
    var list:ArrayList<OrderData>
)
