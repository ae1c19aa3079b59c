package com.syrevo.app.android.utilities

/**
 * Told when a chat list has been scrolled to its last item (the live chat adapters keep one).
 */
fun interface OnBottomReachedListener {
    fun onBottomReached(position: Int)
}
