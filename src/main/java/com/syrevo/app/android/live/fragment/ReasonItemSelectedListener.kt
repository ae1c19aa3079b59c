/*
 * Copies the chosen spinner item's text into the shared ObjectRef, where the caller reads the
 * report reason. With no selection, the last value stays in place.
 */
package com.syrevo.app.android.live.fragment

import android.view.View
import android.widget.AdapterView
import kotlin.jvm.internal.Ref

/**
 * Listener storing the report reason selected in the spinner
 */
class ReasonItemSelectedListener(
    private val reason: Ref.ObjectRef<String>
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        reason.element = parent!!.getItemAtPosition(position).toString()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
