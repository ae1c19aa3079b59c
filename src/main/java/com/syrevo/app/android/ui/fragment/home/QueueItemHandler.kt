/*
 * Starts observing the selected and recommended astrologers only when the queue item is null; a
 * non-null item is ignored.
 */
package com.syrevo.app.android.ui.fragment.home

import com.syrevo.app.android.model.QueueItemModel

class QueueItemHandler(private val homeFragment: HomeFragment2) : (QueueItemModel?) -> Unit {

    override operator fun invoke(it: QueueItemModel?) {
        if (it == null) {
            homeFragment.observeSelectedRecommendedAstrologers()
            homeFragment.observeRecommendedAstrologers()
        }
    }
}
