/*
 * Forwards a selected id to the fragment as its review position.
 */
package com.syrevo.app.android.fragments

class ItemSelectedCallback(private val fragment: OrdersHistoryFragment) : (Int) -> Unit {
    override fun invoke(id: Int) {
        fragment.setReviewPosition(id)
    }
}
