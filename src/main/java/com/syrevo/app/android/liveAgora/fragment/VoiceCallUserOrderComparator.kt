/*
 * Orders voice-call user records by ascending order_no, using compareValues on that field.
 */
package com.syrevo.app.android.liveAgora.fragment

import com.syrevo.app.android.liveAgora.pojo.NewLiveVoiceCallUserInfo

class VoiceCallUserOrderComparator<T> : Comparator<NewLiveVoiceCallUserInfo> {
    override fun compare(o: NewLiveVoiceCallUserInfo, o1: NewLiveVoiceCallUserInfo): Int {
        return compareValues(o.order_no, o1.order_no)
    }
}
