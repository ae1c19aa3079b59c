/*
 * Shows a full-screen dialog whose image view plays the loader drawable in a loop, with
 * LoaderAnimationCallback restarting it after each pass.
 */
package com.payu.threedsui.utils

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.payu.threedsui.R

class ProgressDialog(context: Context) : Dialog(context, androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_progress_dialog, null, false)
        setContentView(view)
        val loader = view.findViewById<AppCompatImageView>(R.id.payu_progress_loader)
        startLoader(loader, R.drawable.threeds_payu_logo)

        // The back button can dismiss the dialog, but touches outside it cannot.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
    }

    fun startLoader(view: AppCompatImageView, res: Int) {
        // The !! throws NullPointerException if the resource cannot be loaded as an animated
        // vector. The callback is registered before start(), so the end of the very first pass
        // already triggers a restart.
        val animatedDrawable = AnimatedVectorDrawableCompat.create(view.context, res)!!
        animatedDrawable.registerAnimationCallback(LoaderAnimationCallback(view, animatedDrawable))
        view.setImageDrawable(animatedDrawable)
        animatedDrawable.start()
    }
}
