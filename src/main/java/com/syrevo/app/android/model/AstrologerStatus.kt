/*
 * Mutable status flags where only Success has a default (false); the other five must be passed,
 * even if null.
 */
package com.syrevo.app.android.model

data class AstrologerStatus(
    var Success : Boolean ?= false ,
    var currentStatus: Boolean?,
    var call: Boolean?,
    var chat: Boolean?,
    var videoCall: Boolean?,
    var emergencyCall: Boolean?
)
