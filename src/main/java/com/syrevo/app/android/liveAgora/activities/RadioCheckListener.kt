/*
 * Writes the label of the newly checked radio button into a shared Ref so the caller can read the
 * choice later. An id with no matching button stores an empty string.
 */
package com.syrevo.app.android.liveAgora.activities

import android.widget.RadioButton
import android.widget.RadioGroup
import kotlin.jvm.internal.Ref

class RadioCheckListener(val selectedText: Ref.ObjectRef<String>) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
       val selectedButton = group.findViewById<RadioButton>(checkedId)
        val text = selectedButton?.text?.toString() ?: ""
        selectedText.element = text
    }
}
