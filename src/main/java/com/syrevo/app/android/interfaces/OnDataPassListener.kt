/*
 * Callback contract through which a caller passes a location string to a listener.
 */
package com.syrevo.app.android.interfaces

interface OnDataPassListener {
    fun onLocationSet(location: String)
}
