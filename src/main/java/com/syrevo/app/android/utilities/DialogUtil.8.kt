package com.syrevo.app.android.utilities

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.viewpager.widget.ViewPager
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.ViewPagerAdapter
import com.syrevo.app.android.databinding.DialogAstroImageBinding
import com.syrevo.app.android.databinding.DialogAstroImagesBinding
import com.syrevo.app.android.databinding.DialogFailurePopupBinding
import com.syrevo.app.android.databinding.DialogSuccessBinding
import com.syrevo.app.android.databinding.DialogSuccessPopupBinding
import com.syrevo.app.android.databinding.DialogYesNoBinding

object DialogUtil {

    /**
     * Shared slot for every popup here except the url-based showAstroPic. While one is showing,
     * any other request returns early and is dropped, not queued.
     */
    private var dialogE: Dialog? = null

    //Failure / Success Popup
    fun failureDialog(context: Context, message: String?) {
        // A failure raised while another popup is open is silently lost.
        if (dialogE != null && dialogE!!.isShowing) return
        dialogE = Dialog(context)
        // Not cancelable: back press cannot close it, so btnOk is the only way out.
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        val binding = DialogFailurePopupBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(binding.root)
        // Full width, height follows content. The ViewPager.LayoutParams constants are the ones
        // inherited from ViewGroup.LayoutParams.
        dialogE!!.window!!.setLayout(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT)

        binding.tvTitle.text = context.resources.getString(R.string.failed)
        binding.tvDesc.text = message

        binding.btnOk.setOnClickListener {
            dialogE!!.dismiss()
        }

        dialogE!!.show()
    }

    fun timeoutException(context: Context) {
        if (dialogE != null && dialogE!!.isShowing) return
        dialogE = Dialog(context)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        // Reuses the success layout; timeoutAnim is the only view that marks it as a timeout.
        val binding = DialogSuccessPopupBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(binding.root)
        dialogE!!.window!!.setLayout(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT)

        binding.tvTitle.text = context.resources.getString(R.string.failed)
        binding.tvDesc.text = context.getString(R.string.time_out_exception_occurred)
        binding.timeoutAnim.visibility = View.VISIBLE

        binding.btnOk.setOnClickListener {
            dialogE!!.dismiss()
        }

        dialogE!!.show()
    }

    fun kundliPurchaseSuccess(context: Context) {
        if (dialogE != null && dialogE!!.isShowing) return

        dialogE = Dialog(context)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawableResource(R.color.transparent)

        val binding = DialogSuccessBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(binding.root)
        dialogE!!.window!!.setLayout(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT)

        binding.successOkBtn.setOnClickListener {
            dialogE!!.dismiss()
        }

        dialogE!!.show()
    }

    fun busyPopup(context: Context, type: String, message: String) {
        if (dialogE != null && dialogE!!.isShowing) return

        dialogE = Dialog(context)
        // Unlike the failure popups, back press can dismiss this one.
        dialogE!!.setCancelable(true)
        dialogE!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        val binding = DialogSuccessPopupBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(binding.root)
        dialogE!!.window!!.setLayout(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT)

        binding.orderType.visibility = View.VISIBLE

        // set Text
        binding.tvTitle.text = context.resources.getString(R.string.busy)
        // An empty message shows call_declined whatever the type is.
        if (message != "") {
            when (type) {
                "chat" -> binding.tvDesc.text = if (message == "Astrologer busy on another chat") {
                    context.getString(R.string.chat_declined)
                } else {
                    message
                }
                "call" -> binding.tvDesc.text = if (message == "Astrologer busy on another call") {
                    context.getString(R.string.call_declined)
                } else {
                    message
                }
                "videocall" -> binding.tvDesc.text = if (message == "Astrologer busy on another User") {
                    context.getString(R.string.videoCall_declined)
                }else{
                    message
                }
                "gift" -> binding.tvDesc.text = context.getString(R.string.already_busy)
                else -> {
                    binding.tvDesc.text = message
                }
            }
        } else {
            binding.tvDesc.text = context.getString(R.string.call_declined)
        }

        binding.btnOk.setOnClickListener {
            dialogE!!.dismiss()
        }

        dialogE!!.show()

    }

    fun offlinePopup(context: Context, type: String) {
        if (dialogE != null && dialogE!!.isShowing) return

        dialogE = Dialog(context)
        dialogE!!.setCancelable(true)
        dialogE!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        val binding = DialogSuccessPopupBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(binding.root)
        dialogE!!.window!!.setLayout(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT)

        binding.orderType.visibility = View.VISIBLE

        // set Text
        binding.tvTitle.text = context.resources.getString(R.string.offline)
        // Any type other than "chat" or "call", including an unknown one, gets the video text.
        binding.tvDesc.text = when (type) {
            "chat" -> {
                context.getString(R.string.chat_offline)
            }
            "call" -> {
                context.getString(R.string.call_offline)
            }
            else -> {
                context.getString(R.string.video_offline)
            }
        }

        binding.btnOk.setOnClickListener {
            dialogE!!.dismiss()
        }

        dialogE!!.show()

    }

    // functions Dialogs
    fun addInQueuePopup(context: Context, waitTime: Int, function: () -> Unit) {
        if (dialogE != null && dialogE!!.isShowing) return
        dialogE = Dialog(context)
        dialogE?.setCancelable(true)
        dialogE?.window?.setBackgroundDrawableResource(R.color.transparent)
        val binding = DialogYesNoBinding.inflate(LayoutInflater.from(context))
        dialogE?.setContentView(binding.root)
        dialogE?.window!!.setLayout(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT)

        binding.tvTitle.text = "Astrologer is not available for now"
        // The wait_time_for_queue resource must take one integer argument. Formatting uses the
        // default locale.
        binding.tvDescription.text = String.format(context.getString(R.string.wait_time_for_queue), waitTime)

        // Dismiss first, so dialogE is no longer showing and function() can open another popup
        // here without hitting the guard.
        binding.btnYes.setOnClickListener {
            dialogE?.dismiss()
            function()
        }
        binding.btnNo.setOnClickListener {
            dialogE?.dismiss()
        }
        dialogE?.show()
    }



    // Image loader
    fun showAstroPic(context: Context, mValues: List<String>?, pos: Int) {
        if (dialogE != null && dialogE!!.isShowing) return

        // Window height is half the screen height, e.g. 2400 px tall gives 1200 px.
        val width = (context.resources.displayMetrics.heightPixels * 0.5).toInt()
        val window = Dialog(context)
        this.dialogE = window
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(true)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val binding = DialogAstroImagesBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(binding.root)
        dialogE!!.window!!.setLayout(ViewPager.LayoutParams.MATCH_PARENT, width)
        // Tapping outside the window dismisses it.
        dialogE!!.setCanceledOnTouchOutside(true)

        // mValues must not be null, or this throws.
        val stepsPagerAdapter = ViewPagerAdapter(context, mValues!!)
        binding.viewPagerMain.adapter = stepsPagerAdapter
        binding.viewPagerMain.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Set after the adapter is attached so pos can be honoured. ViewPager clamps an
        // out-of-range pos to the first or last page.
        binding.viewPagerMain.currentItem = pos
        dialogE!!.show()
    }


    /**
     * Does not use dialogE, so it is never blocked by another popup and never blocks one. For
     * example, 1080x2400 px gives 1026x1920.
     */
    fun showAstroPic(context: Context, url: String) {
        val width = (context.resources.displayMetrics.widthPixels * 0.95).toInt()
        val height = (context.resources.displayMetrics.heightPixels * 0.8).toInt()
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DialogAstroImageBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window!!.setLayout(width, height)
        dialog.setCanceledOnTouchOutside(true)

        binding.imageView.loadIm(url, context)
        binding.cancelIv.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

}
