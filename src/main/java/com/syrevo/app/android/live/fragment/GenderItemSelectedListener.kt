/*
 * Copies the chosen spinner item's text into the shared ObjectRef for the caller to read later.
 * Two specific labels are replaced by Male and Female, and any other label is stored unchanged.
 */
package com.syrevo.app.android.live.fragment

import android.view.View
import android.widget.AdapterView
import kotlin.jvm.internal.Ref

/**
 * Listener storing the gender selected in the spinner, mapping Hindi labels to English values
 */
class GenderItemSelectedListener(
    private val userGender: Ref.ObjectRef<String>
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        userGender.element = parent!!.getItemAtPosition(position).toString()
        if (userGender.element == "\u092a\u0941\u0930\u0941\u0937") userGender.element =
            "Male" else if (userGender.element == "\u092e\u0939\u093f\u0932\u093e") userGender.element =
            "Female"
    }

    /**
     * With no selection, the last stored gender stays in place.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
