/*
 * Holds an error reply's status code, message, path, error text and timestamp.
 */
package com.syrevo.app.android.model

data class UnauthorizedModel(
    var error:String,
    var message:String,
    var path:String,
    var status:Int,
    var timestamp:String
)
