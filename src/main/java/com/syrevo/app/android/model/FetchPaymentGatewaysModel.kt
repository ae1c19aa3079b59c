/*
 * Describes one payment gateway; every field is nullable and defaulted, so none is required.
 */
package com.syrevo.app.android.model

data class FetchPaymentGatewaysModel(
    var gatewayId:Int? = 0,
    var gatewayName:String? = "",
    var success:Boolean? = false
)
