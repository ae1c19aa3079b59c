package com.syrevo.app.android.liveAgora.fragment

import android.os.Handler
import android.os.Looper
import com.library.extensions.invisible
import com.library.extensions.visible

/**
 * The live chat as the listeners typed on it (UsersCountListener, HeartListener,
 * GiftsAnimationListener, VoiceCallInitiateListener ...) call it: each member here passes to the
 * live chat's own.
 */
class NewLiveChatFragment : LiveChatFragment() {

    fun hitGiftApi() {
        sendGift()
    }

    fun getGiftDetail(giftId: String, giftName: String, giftImage: String, coinAmt: Int) {
        setGiftDetails(coinAmt, giftId, giftName, giftImage)
    }

    fun completeAndDeductAmount(
        orderId: String, timeConsumed: Int, endByAstro: Boolean, leaveSession: Boolean, liveSessionChange: Boolean
    ) {
        deductLiveOrderAmount(orderId, timeConsumed, endByAstro, leaveSession, liveSessionChange)
    }

    fun startConfetti() {
        showHeartsAnimation()
    }

    /** The gift animation shows for five seconds. */
    fun startGiftSentAnimation() {
        binding.lavOccasionGift.visible()
        Handler(Looper.getMainLooper()).postDelayed(ViewRunnable(this, 1), 5000)
    }

    /** The call button shows while requests are open, none is this user's, and the user is not blocked. */
    fun setCallRequestButton() {
        if (isRequestInitiated && !isMyRequestInitiated && !isUserBlocked) {
            binding.rlLiveCall.visible()
        } else {
            binding.rlLiveCall.invisible()
        }
    }

    fun showShortToast(message: String) {
        showErrorToast(message)
    }
}
