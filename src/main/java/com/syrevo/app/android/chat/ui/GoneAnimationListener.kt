package com.syrevo.app.android.chat.ui

import android.view.animation.Animation

/**
 * Runs onEnd when the animation it listens to ends; DateTagView uses it to hide the tag after it
 * slides out.
 */
class GoneAnimationListener(private val onEnd: () -> Unit) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        onEnd()
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
