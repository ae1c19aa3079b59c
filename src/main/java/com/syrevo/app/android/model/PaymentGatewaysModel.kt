/*
 * Describes one payment gateway option by name and Int image, with a selection flag that defaults
 * to false.
 */
package com.syrevo.app.android.model

data class PaymentGatewaysModel(
    var selectedPosition:Boolean = false,
    var paymentGatewayName:String,
    var paymentGatewayImage:Int,
)
