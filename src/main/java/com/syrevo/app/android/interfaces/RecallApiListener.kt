/*
 * Single-method callback that hands a listener an action string through onRefreshToken.
 */
package com.syrevo.app.android.interfaces

interface RecallApiListener {
    fun onRefreshToken(action: String)
}
