/*
 * Stores the gender picked in a spinner on the fragment, replacing the Hindi labels with English
 * values.
 */
package com.syrevo.app.android.liveAgora.fragment

import android.view.View
import android.widget.AdapterView

class GenderSpinnerListener(private val fragment: LiveChatFragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // With a null parent the safe call yields null, and toString stores the text "null".
        val selectedGender = parent?.getItemAtPosition(position).toString()
        fragment.setUserGenderCallOrder(selectedGender)
        // Map the Hindi gender labels to their English values
        if (fragment.getUserGenderCallOrder() == "पुरुष") {
            fragment.setUserGenderCallOrder("Male")
        } else if (fragment.getUserGenderCallOrder() == "महिला") {
            fragment.setUserGenderCallOrder("Female")
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Do nothing
    }
}
