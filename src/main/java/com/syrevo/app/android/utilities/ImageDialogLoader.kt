/*
 * Builds a coroutine block that starts loading a banner URL into the dialog's image view and shows
 * the dialog at once unless the activity is finishing. Glide loads asynchronously, so the dialog
 * can appear before the image does.
 */
package com.syrevo.app.android.utilities

import android.app.Dialog
import android.content.Context
import com.bumptech.glide.Glide
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.databinding.BannerBinding
import kotlinx.coroutines.CoroutineScope

fun ImageDialogLoader(
    context: Context,
    url: String,
    binding: BannerBinding,
    mainActivity: MainActivity,
    dialogMostValuable: Dialog
): suspend CoroutineScope.() -> Unit = {
    val image = binding.ivPic
    Glide.with(context).load(url)
        .listener(RechargeImageLoadListener(binding, dialogMostValuable))
        .into(image)
    if (!mainActivity.isFinishing) dialogMostValuable.show()
}
