/*
 * Keeps an animated vector loader looping by restarting it each time an animation pass ends.
 */
package com.payu.threedsui.utils

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

class LoaderAnimationCallback(
    private val view: AppCompatImageView,
    private val animatedDrawable: AnimatedVectorDrawableCompat
) : Animatable2Compat.AnimationCallback() {

    companion object {
        private fun startDrawable(animatedDrawable: AnimatedVectorDrawableCompat) {
            animatedDrawable.start()
        }
    }

    override fun onAnimationEnd(drawable: Drawable?) {
        // Restart the animation so the loader keeps looping
        val runnable = Runnable { startDrawable(animatedDrawable) }
        // Posting defers the restart to the view's message queue, so start() runs after this end
        // callback has returned rather than inside it.
        view.post(runnable)
    }
}
