/*
 * Keeps the RTC engine in the current live session by repeating a cycle while the scope is active:
 * leave, pause one second, rejoin, then wait ten seconds. It rejoins with the token and channel
 * name of the session at getCurrentPosition().
 */
package com.syrevo.app.android.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class AllLivesAgoraCoroutine(private val activity: AllLivesActivity) {

    // Leaves and rejoins the current live channel while the scope is active
    suspend fun execute(coroutineScope: CoroutineScope) {
        try {
            while (coroutineScope.isActive) {
                activity.app.rtcEngine?.leaveChannel()
                delay(1000)
                activity.app.rtcEngine?.joinChannel(
                    activity.liveSessionList?.get(activity.getCurrentPosition())?.astrologerAgoraToken,
                    activity.liveSessionList?.get(activity.getCurrentPosition())?.channelName,
                    "",
                    0
                )
                delay(10000)
            }
        } finally {
            // After cancellation the scope is inactive, so the channel is left. If some other
            // exception escapes while the scope is still active, the engine stays joined.
            if (!coroutineScope.isActive) {
                activity.app.rtcEngine?.leaveChannel()
            }
        }
    }
}
