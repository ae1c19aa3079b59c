/*
 * Repeatedly leaves the live channel, waits one second, rejoins the channel of the session at the
 * fragment's current position, then waits ten seconds, until the given scope is no longer active.
 */
package com.syrevo.app.android.ui.fragment.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// Keeps leaving and rejoining the current live channel while the scope is active.
class AgoraRejoinLoop(private val homeFragment: HomeFragment2) {

    suspend fun run(scope: CoroutineScope) {
        try {
            while (scope.isActive) {
                homeFragment.app!!.getRtcEngine()?.leaveChannel()
                kotlinx.coroutines.delay(1000)

                // currentPosition must index into liveSessionList, otherwise the lookup throws and
                // the loop ends through the finally block.
                homeFragment.app!!.getRtcEngine()?.joinChannel(
                    homeFragment.liveSessionList[homeFragment.currentPosition].astrologerAgoraToken,
                    homeFragment.liveSessionList[homeFragment.currentPosition].channelName,
                    "",
                    0
                )

                kotlinx.coroutines.delay(10000)
            }
        } finally {
            // Cancellation arrives as an exception from a delay, so this final leave runs on the
            // way out only when the scope is no longer active.
            if (!scope.isActive)
                homeFragment.app!!.getRtcEngine()?.leaveChannel()
        }
    }
}
