/*
 * On action 0, sets the shared flag and clears every field of the user-detail form, putting the
 * gender spinner back to its first item. Any other action passes the flag and the activity to
 * BaseActivity.restoreFirstChatForm.
 */
package com.syrevo.app.android

import android.view.View
import kotlin.jvm.internal.Ref

class BirthDetailsClickListener(
    private val flag: Ref.BooleanRef,
    private val activity: BaseActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                flag.element = true
                activity.bindingUserDetail.birthlocationDetailsPopupTv.setText("")
                activity.bindingUserDetail.birthdateeField.setText("")
                activity.bindingUserDetail.timeField.setText("")
                activity.bindingUserDetail.detailsPopupGenderSpinner.setSelection(0)
                activity.bindingUserDetail.etEnterName.setText("")
            }

            else -> BaseActivity.restoreFirstChatForm(flag, activity)
        }
    }
}
