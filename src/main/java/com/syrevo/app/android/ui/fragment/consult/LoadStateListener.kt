/*
 * Drives the fragment's progress bar, empty-state views and swipe spinner from the paging
 * adapter's load states. Only the source refresh state is checked, so append and prepend loads
 * leave these views alone. Each view update sits in its own try, so an exception skips only that
 * step.
 */
package com.syrevo.app.android.ui.fragment.consult

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.library.extensions.gone
import com.library.extensions.visible

class LoadStateListener(private val consultFragment: ConsultFragment) : Function1<CombinedLoadStates, Unit> {
    override fun invoke(loadState: CombinedLoadStates) {
        if (loadState.source.refresh is LoadState.NotLoading) {
            // After a swipe refresh finishes, the list scrolls back to the top and resetSwipe is
            // called.
            if (consultFragment.isSwipe) {
                consultFragment.rvAstrologers.scrollToPosition(0)
                consultFragment.resetSwipe()
            }
            try {
                consultFragment.binding.pbProgress.visibility = View.GONE
            }catch (e: Exception){}

            try {
                // snapshot() holds the items loaded so far. If it is empty after a refresh, the
                // empty views replace the list.
                if (consultFragment.pagingAdapter!!.snapshot().isEmpty()) {
                    consultFragment.rvAstrologers.gone()
                    consultFragment.tvNoAstrologers.visible()
                    consultFragment.lavNoAstrologer.visible()
                } else {
                    consultFragment.rvAstrologers.visible()
                    consultFragment.tvNoAstrologers.gone()
                    consultFragment.lavNoAstrologer.gone()
                }
                consultFragment.binding.swipeAstro.isRefreshing = false
            }catch (e: Exception){}

        } else if (loadState.source.refresh is LoadState.Loading) {
            // While isSearch is true, the progress bar stays hidden during loading.
            val isRefreshing = consultFragment.isSearch
            try {
                if (!isRefreshing) {
                    consultFragment.binding.pbProgress.visibility = View.VISIBLE
                } else {
                    consultFragment.binding.pbProgress.visibility = View.GONE
                }
            }catch (e: Exception){}

        }
    }
}
