/*
 * Retries failed paging loads when a network is available; otherwise it shows the no-internet
 * dialog. requireContext throws if the fragment is detached.
 */
package com.syrevo.app.android.ui.fragment.consult

import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.NetworkState

class RetryOnNetworkLambda(private val consultFragment: ConsultFragment) : Function0<Unit> {
    override fun invoke() {
        val context = consultFragment.requireContext()
        if (NetworkState.isNetworkAvailable(context)) {
            consultFragment.pagingAdapter?.retry()
        } else {
            AppDialogs.showNoInternetDialog(context)
        }
    }
}
