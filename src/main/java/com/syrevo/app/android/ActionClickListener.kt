/*
 * Click listener that forwards a tap to BaseActivity.submitFirstChat, passing every captured
 * constructor value unchanged and in constructor order.
 */
package com.syrevo.app.android

import android.view.View
import com.syrevo.app.android.model.UserProfileModel
import kotlin.jvm.internal.Ref

class ActionClickListener(
    private val flagRef: Ref.BooleanRef,
    private val activity: BaseActivity,
    private val reasonRef: Ref.ObjectRef<String>,
    private val otherReasonRef: Ref.ObjectRef<UserProfileModel?>,
    private val sourceTag: String,
    private val showDialog: Boolean,
    private val closeOnSubmit: Boolean,
    private val customText: String,
    private val position: Int,
    private val reportMessage: String,
    private val requestCode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        BaseActivity.submitFirstChat(
            flagRef, activity, reasonRef, otherReasonRef,
            sourceTag, showDialog, closeOnSubmit, customText,
            position, reportMessage, requestCode
        )
    }
}
