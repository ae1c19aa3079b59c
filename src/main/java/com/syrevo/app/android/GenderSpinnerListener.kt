/*
 * Spinner listener that writes the chosen gender into a shared Ref, which the caller reads later.
 */
package com.syrevo.app.android

import android.view.View
import android.widget.AdapterView
import kotlin.jvm.internal.Ref

// Maps the Hindi spinner entries to the English gender values.
class GenderSpinnerListener(private val gender: Ref.ObjectRef<String>) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        gender.element = parent.getItemAtPosition(position).toString()
        // Any entry other than the two Hindi words is stored as its text unchanged;
        // onNothingSelected keeps the previous value.
        if (gender.element == "पुरुष") gender.element = "Male"
        else if (gender.element == "महिला") gender.element = "Female"
    }
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
