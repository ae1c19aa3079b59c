/*
 * Drives the banner for a gift the user sent. At start it shows the own-gift banner with a "You
 * have sent" message and loads the image unless giftPic is the literal "Empty". When the animation
 * ends it calls setOwnAnimEnd(false) and starts activity.ownOtherAnim on that banner.
 */
package com.syrevo.app.android.liveAgora.activities

import android.view.View
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import com.syrevo.app.android.utilities.ViewUtils

class OwnGiftAnimationListener(
    private val activity: NewLiveActivity,
    private val giftName: String,
    private val giftPic: String,
) : AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        val binding = activity.binding!!
        binding.rlOwnAnim.visibility = View.VISIBLE
        binding.tvOwnMessage.text = "You have sent a $giftName"
        if (giftPic != "Empty") {
            ViewUtils.loadImage(binding.ivOwnGift, giftPic, activity)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        activity.setOwnAnimEnd(false)
        val binding = activity.binding!!
        binding.rlOwnAnim.endViewTransition(binding.rlOwnAnim)
        binding.rlOwnAnim.startAnimation(activity.ownOtherAnim)
    }
}
