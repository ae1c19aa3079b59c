/*
 * Shows a contact form and checks its input before reporting success. onCreate inflates the
 * layout, looks up each required child view, builds a ContactFormBinding from them, applies the
 * saved language and sets click listeners on the back arrow and the start button. If any view is
 * missing, creation stops with a NullPointerException that names it. submitContact in the
 * companion checks the bound fields in a fixed order (name, then email or phone, then message) and
 * stops at the first failed check with a message dialog. The binding field is set only at the end
 * of a successful onCreate, so submitContact must run after that.
 */
package com.syrevo.app.android.activities

import android.view.View
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ContactFormBinding
import com.syrevo.app.android.utilities.AppDialogs
import java.util.Locale

class ContactActivity : BaseActivity() {
    /**
     * Null until every view lookup in onCreate succeeds; submitContact dereferences it with !!, so
     * calling it any earlier throws.
     */
    private var binding: ContactFormBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with a null parent and attachToRoot false, so the root is not attached to
        // anything until setContentView below.
        val view = layoutInflater.inflate(R.layout.activity_contact, null, false)
        // Each required child view is looked up by id; the id of the first missing one is reported below.
        var i = R.id.email_field
        // findChildViewById returns null when no descendant has the id, and the cast to a nullable
        // type passes that null on to the check below.
        val emailField = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.email_field) as TextInputEditText?
        if (emailField != null) {
            i = R.id.etEnterName
            val etEnterName = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.etEnterName) as TextInputEditText?
            if (etEnterName != null) {
                i = R.id.ic_left_arrow
                val imageView = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.ic_left_arrow) as ImageView?
                if (imageView != null) {
                    i = R.id.messsage_field
                    val messageField = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.messsage_field) as TextInputEditText?
                    if (messageField != null) {
                        i = R.id.phone_field
                        val phoneField = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.phone_field) as TextInputEditText?
                        if (phoneField != null) {
                            i = R.id.rl_header
                            val rlHeader = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.rl_header) as RelativeLayout?
                            if (rlHeader != null) {
                                i = R.id.startBtn
                                val startBtn = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.startBtn) as TextView?
                                if (startBtn != null) {
                                    i = R.id.text_email
                                    val textEmail = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.text_email) as TextView?
                                    if (textEmail != null) {
                                        i = R.id.text_message
                                        val textMessage = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.text_message) as TextView?
                                        if (textMessage != null) {
                                            i = R.id.text_name
                                            val nameTxt = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.text_name) as TextView?
                                            if (nameTxt != null) {
                                                i = R.id.text_phone
                                                val phoneText = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.text_phone) as TextView?
                                                if (phoneText != null) {
                                                    // The root is cast to ConstraintLayout; a layout
                                                    // whose root is another type throws
                                                    // ClassCastException here instead of the
                                                    // missing-view error.
                                                    val binding = ContactFormBinding(
                                                        view as ConstraintLayout,
                                                        emailField,
                                                        etEnterName,
                                                        imageView,
                                                        messageField,
                                                        phoneField,
                                                        rlHeader,
                                                        startBtn,
                                                        textEmail,
                                                        textMessage,
                                                        nameTxt,
                                                        phoneText
                                                    )
                                                    this.binding = binding
                                                    setContentView(binding.root)
                                                    // The saved language id, defaulting to "en", becomes
                                                    // dLocale; sharedPreferenceUtil must already be set
                                                    // or the !! throws.
                                                    val locale =
                                                        Locale(sharedPreferenceUtil!!.getString("language_id", "en").toString())
                                                    dLocale = locale
                                                    // The back arrow's listener gets UNSET_CODE (0) and
                                                    // the start button's gets 1; the two listeners
                                                    // differ only in that code.
                                                    binding.icLeftArrow.setOnClickListener(
                                                        ContactClickListener(
                                                            this,
                                                            UNSET_CODE
                                                        )
                                                    )
                                                    binding.startBtn.setOnClickListener(
                                                        ContactClickListener(
                                                            this,
                                                            1
                                                        )
                                                    )
                                                    // Returning here keeps a fully bound screen from
                                                    // reaching the throw below.
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i then holds that view's id, and
        // getResourceName gives a full name such as com.syrevo.app.android:id/phone_field.
        val name = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: $name")
    }

    companion object {
        /**
         * Action code passed to the back arrow's listener in onCreate.
         */
        const val UNSET_CODE: Int = 0
        @JvmStatic
        fun submitContact(activity: ContactActivity) {
            // Emptiness is tested by comparing the text to "", so a field holding only spaces
            // counts as filled, both here and in the later checks.
            if (activity.binding!!.etEnterName.text.toString() == "") {
                AppDialogs.showSimpleMessageDialog(activity, activity.getString(R.string.dmsgon))
            } else {
                // Email takes precedence: when it is non-empty the phone field is never checked,
                // even if it is filled too.
                if (activity.binding!!.emailField.text.toString() != "") {
                    if (!Patterns.EMAIL_ADDRESS.matcher(activity.binding!!.emailField.text.toString())
                            .matches()
                    ) {
                        AppDialogs.showSimpleMessageDialog(
                            activity,
                            activity.getString(R.string.email_valid_failed)
                        )
                        return
                    }
                    if (activity.binding!!.messsageField.text.toString() == "") {
                        AppDialogs.showSimpleMessageDialog(activity, activity.getString(R.string.dmsg))
                        return
                    }
                    activity.binding!!.etEnterName.text?.trim()
                    activity.binding!!.messsageField.text?.trim()
                    // Shows the success screen, then finishes the activity 1400 ms later on the
                    // main thread.
                    AppDialogs.showSuccessFullScreen(activity, activity.getString(R.string.tmsg))
                    Handler(Looper.getMainLooper()).postDelayed(
                        { activity.finish() },
                        1400
                    )
                } else if (activity.binding!!.phoneField.text.toString() != "") {
                    // Only an exact length of 10 passes, and every character counts: "9876543210"
                    // passes, while "98765" (5) or "+919876543210" (13) shows number_invalid.
                    if (activity.binding!!.phoneField.text?.length == 10) {
                        // In both branches the contact check runs before the message check, so a
                        // bad email or phone is reported even when the message is also empty.
                        if (activity.binding!!.messsageField.text.toString() == "") {
                            AppDialogs.showSimpleMessageDialog(
                                activity,
                                activity.getString(R.string.dmsg)
                            )
                            return
                        }
                        activity.binding!!.etEnterName.text?.trim()
                        activity.binding!!.messsageField.text?.trim()
                        AppDialogs.showSuccessFullScreen(
                            activity,
                            activity.getString(R.string.tmsg)
                        )
                    } else {
                        AppDialogs.showSimpleMessageDialog(
                            activity,
                            activity.getString(R.string.number_invalid)
                        )
                    }
                } else {
                    // Reached when the name is filled but both email and phone are empty.
                    AppDialogs.showSimpleMessageDialog(activity, activity.getString(R.string.dmsgone))
                }
            }
        }
    }
}
