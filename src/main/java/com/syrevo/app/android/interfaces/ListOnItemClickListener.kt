/*
 * Callback contract that passes a listener an integer status when an item is clicked.
 */
package com.syrevo.app.android.interfaces

interface ListOnItemClickListener {
    fun onItemClick(status: Int)
}
