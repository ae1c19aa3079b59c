/*
 * Drives the banner for a gift sent by another viewer. At start it hides the own-gift banner,
 * shows the other-gift banner with a sender and gift message, and loads the gift image unless
 * giftPic is the literal "Empty". When the animation ends it calls setAnimEnd(false) and starts
 * activity.otherAnim on the same banner.
 */
package com.syrevo.app.android.liveAgora.activities

import android.view.View
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import com.syrevo.app.android.utilities.ViewUtils

class OtherGiftAnimationListener(
    private val activity: NewLiveActivity,
    private val whoSendsGift: String,
    private val giftName: String,
    private val giftPic: String,
) : AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        val binding = activity.binding!!
        binding.rlOwnAnim.visibility = View.INVISIBLE
        binding.rlOtherAnim.visibility = View.VISIBLE
        binding.tvOtherMessage.text = "$whoSendsGift has sent a $giftName"
        if (giftPic != "Empty") {
            ViewUtils.loadImage(binding.ivOtherGift, giftPic, activity)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        activity.setAnimEnd(false)
        val binding = activity.binding!!
        binding.rlOtherAnim.endViewTransition(binding.rlOtherAnim)
        binding.rlOtherAnim.startAnimation(activity.otherAnim)
    }
}
