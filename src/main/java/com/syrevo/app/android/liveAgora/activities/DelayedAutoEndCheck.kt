/*
 * After twenty seconds, shows the astrologer details dialog unless the activity is finishing,
 * already followed or the session ended.
 */
package com.syrevo.app.android.liveAgora.activities

import kotlinx.coroutines.delay

suspend fun delayedAutoEndCheck(activity: NewLiveActivity) {
    delay(20000)
    if (!activity.isFinishing &&
        !activity.isFollowed &&
        !activity.isLiveSessionEnded
    ) {
        activity.showAstrologerDetailsDialog()
    }
}
