/*
 * Asks the fragment's view model for a flow of astrologer paging data, built from the fragment's
 * current search, filter, sort and language fields. Each emission is then fed to the fragment's
 * paging adapter. Before each submit, it sends an update of the adapter's order pricing, read from
 * shared preferences, through BackgroundLauncher.launchMain. It also stops the swipe-refresh
 * spinner.
 */
package com.syrevo.app.android.ui.fragment.consult

import com.syrevo.app.android.utilities.BackgroundLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class FetchAstrologersLambda(private val consultFragment: ConsultFragment,private val filtersApplied:Boolean) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // consultFragmentViewModel must be set before this runs, since !! throws otherwise. A null
        // flow leaves the list as it was, because nothing is collected.
        val astroFlow = consultFragment.consultFragmentViewModel!!.fetchConsultAstrologerData(
            consultFragment.listType,
            consultFragment.search,
            consultFragment.skill,
            consultFragment.sort,
            consultFragment.order,
            consultFragment.isOnline.toString(),
            consultFragment.selectedLangList,
            consultFragment.selectedExpertList,
            consultFragment.requireContext(), consultFragment.paymentSymbol,filtersApplied,consultFragment.isConsultShuffle
        )
        // collectLatest cancels the block for an older emission when a newer one arrives.
        // submitData suspends while its data is current, so only the latest PagingData stays in
        // the adapter.
        astroFlow?.collectLatest { pagingData ->
            BackgroundLauncher.launchMain {
                // A missing user id reads as an empty string, and a missing flag or rate reads as
                // false or 0.
                val uidGlobal = consultFragment.sharedPreferenceUtil!!.getString("user_id", "")

                val isFirstFree = consultFragment.sharedPreferenceUtil!!.getBoolean("first_order", false) == true
                val isFreeForAll = consultFragment.sharedPreferenceUtil!!.getBoolean("second_order", false) == true

                val chatSpecial = consultFragment.sharedPreferenceUtil!!.getInt("first_order_special_price", 0)
                val chat = consultFragment.sharedPreferenceUtil!!.getInt("second_order_price_chat", 0)
                val call = consultFragment.sharedPreferenceUtil!!.getInt("second_order_price_call", 0)
                val video = consultFragment.sharedPreferenceUtil!!.getInt("second_order_price_video_call", 0)

                consultFragment.pagingAdapter?.setOrderConfig(
                    userId = uidGlobal,
                    isFirstApp = isFirstFree,
                    specialOfferPrice = chatSpecial,

                    isFreeForAll = isFreeForAll,
                    freeAllChatRate = chat,
                    freeAllCallRate = call,
                    freeAllVideoRate = video
                )
            }
            // The spinner is stopped on every emission, before the data is submitted.
            consultFragment.binding.swipeAstro.setRefreshing(false)
            consultFragment.pagingAdapter?.submitData(pagingData)
        }
    }


}
