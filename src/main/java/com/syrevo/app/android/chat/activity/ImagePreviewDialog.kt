/*
 * Shows a file message's image in a borderless, cancelable dialog sized to the screen, loading the
 * URL with a spinner; messages whose type lacks "image" are ignored.
 */
package com.syrevo.app.android.chat.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import com.sendbird.android.message.FileMessage
import com.syrevo.app.android.activities.DialogDismissListener
import com.syrevo.app.android.databinding.DialogAstroImageBinding
import com.syrevo.app.android.utilities.ViewUtils

class ImagePreviewDialog(
    private val activity: NewChatActivity,
) : Function1<FileMessage, Unit> {
    override fun invoke(fileMessage: FileMessage) {
        // Case-insensitive, so "image/png" and "IMAGE/JPEG" both pass; any other type opens
        // nothing.
        if (fileMessage.type.lowercase().contains("image")) {
            val url = fileMessage.url
            // 95% of width and 80% of height: a 1080×2400 screen gives a 1026×1920 window.
            val screenWidth = (activity.resources.displayMetrics.widthPixels * 0.95).toInt()
            val screenHeight = (activity.resources.displayMetrics.heightPixels * 0.8).toInt()
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            // Transparent window background, so only the layout's own shape shows around the
            // image.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val binding = DialogAstroImageBinding.inflate(LayoutInflater.from(activity), null, false)
            dialog.setContentView(binding.root)
            dialog.window!!.setLayout(screenWidth, screenHeight)
            dialog.setCanceledOnTouchOutside(true)
            ViewUtils.loadImageWithSpinner(binding.imageView, url, activity)

            binding.cancelIv.setOnClickListener(DialogDismissListener(dialog, 6))
            dialog.show()
        }
    }
}
