/*
 * Acts only on a null queue item. It reloads the astrologers, or resets the filters when the
 * search box has text, and stores chat astrologer id "0".
 */
package com.syrevo.app.android.ui.fragment.consult

import android.os.Handler
import android.os.Looper
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.model.QueueItemModel

class QueueItemHandler(private val consultFragment: ConsultFragment) : Function1<QueueItemModel?, Unit> {
    override fun invoke(event: QueueItemModel?) {
        if (event == null) {
            // Every null schedules setCallTime(false) one second later. After setCallTime(true),
            // nulls that arrive while isCallTime is true skip the reload.
            val handlerTimer = Handler(Looper.getMainLooper())
            handlerTimer.postDelayed({ consultFragment.setCallTime(false) }, (1 * 1000).toLong())
            if (!consultFragment.isCallTime){
                consultFragment.setCallTime(true)
                if (consultFragment.binding.etSearch.text.isNullOrEmpty()){
                    consultFragment.loadAstrologers(false)
                } else {
                    consultFragment.resetFilters()
                }
                (consultFragment.mContext as BaseActivity).storeChatAstrologerId("0")
            }
        }
    }
}
