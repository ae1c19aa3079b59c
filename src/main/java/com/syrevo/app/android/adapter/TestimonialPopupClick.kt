/*
 * Handles a tap on a testimonial by logging a "testimonial" user event and showing a popup with
 * that testimonial's message and author name. It is a one-argument function object: invoke
 * receives the tapped position, takes the context from the RecommendedAstroAdapter and the row
 * from testimonialList, binds the popup's views by hand and shows the dialog. The OK button's
 * listener is a DialogDismissListener holding this dialog.
 */
package com.syrevo.app.android.adapter

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import androidx.viewbinding.ViewBindings
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.DialogDismissListener
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.databinding.MessageDialogBinding
import com.syrevo.app.android.model.TestimonialModel
import com.syrevo.app.android.utilities.SharedPreferenceUtil

import java.util.ArrayList

import kotlin.jvm.internal.Lambda

class TestimonialPopupClick(private val recommendedAdapter: RecommendedAstroAdapter,
                            private val testimonialList: ArrayList<TestimonialModel>): Lambda<Any>(1), Function1<Any, Any> {
    override fun invoke(position: Any): Any {
        // The position arrives as Any and must be a Number; it indexes testimonialList with no
        // range check.
        val intValue = (position as Number).toInt()

        val adapter = recommendedAdapter
        val list = testimonialList
        // A user with no stored user_id is logged as "Visitor", and the adapter's context must be
        // a MainActivity for the cast on the next line.
        var uid = SharedPreferenceUtil(adapter.context).getString("user_id", "")
        if (uid.isNullOrEmpty()) uid = "Visitor"
        (adapter.context as MainActivity).logUserEvent(uid, "testimonial")

        val context = adapter.context
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With back and outside taps both disabled, the OK button is the control that closes the
        // popup.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_testimonial_popup, null, false)
        // Bind the popup's child views; the first one missing is reported by its resource name.
        var missingId = R.id.btn_ok
        run bind@{
            val btnOk = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btn_ok) ?: return@bind
            missingId = R.id.tv_message
            val tvMessage = ViewBindings.findChildViewById<TextView>(view, R.id.tv_message) ?: return@bind
            missingId = R.id.tv_name
            val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name) ?: return@bind
            missingId = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) ?: return@bind
            missingId = R.id.vw
            val vw: View = ViewBindings.findChildViewById(view, R.id.vw) ?: return@bind
            val binding = MessageDialogBinding(view as RelativeLayout, btnOk, tvMessage, tvName, tvTitle, vw)
            dialog.setContentView(binding.root)
            // The popup takes 90% of screen width, so a 1080-pixel-wide display gives 972 pixels;
            // its height wraps content.
            val width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
            dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.setCanceledOnTouchOutside(false)
            binding.tvMessage.text = list[intValue].message
            binding.tvName.text = list[intValue].name
            binding.btnOk.setOnClickListener(DialogDismissListener(dialog, 8))
            dialog.show()
            // Returning here skips the throw below, which runs only when a view lookup left bind@
            // early.
            return Unit
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
