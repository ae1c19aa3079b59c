/*
 * Mutable holder for a success flag, transaction token and order id, all with defaults.
 */
package com.syrevo.app.android.model

class PayTmModel {
    var success:Boolean=false
    var transToken:String=""
    var orderId:String=""
}
