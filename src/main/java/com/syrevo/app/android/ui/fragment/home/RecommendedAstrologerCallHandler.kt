/*
 * Gates clicks on selected recommended astrologers by queue state from the hosting BaseActivity,
 * showing a toast or passing the click on to the fragment.
 */
package com.syrevo.app.android.ui.fragment.home

import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.model.SelectedRecommendedAstrologersListModelData

class RecommendedAstrologerCallHandler(private val fragment: HomeFragment2) :
    (Int, SelectedRecommendedAstrologersListModelData) -> Unit {
    override fun invoke(position: Int, data: SelectedRecommendedAstrologersListModelData) {
        // If the user is already queued with this specific astrologer, prevent call entry
        val (isEligible, inQueueAstrologerId) =
            (fragment.mContext as BaseActivity).getChatEligibility()

        // Only the queued astrologer is blocked: when not eligible and queued with id 42, a click
        // on 42 shows the toast while a click on 7 proceeds.
        if (!isEligible && inQueueAstrologerId == data.astroId.toString()) {
            fragment.showToast(
                fragment.getString(R.string.you_are_already_in_queue_please_wait_for_the_astrologer_s_response)
            )
        } else {
            fragment.handleSelectedAstrologerClick(
                position,
                data
            )
        }

    }
}
