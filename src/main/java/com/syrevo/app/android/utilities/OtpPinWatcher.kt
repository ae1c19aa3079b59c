package com.syrevo.app.android.utilities

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.chaos.view.PinView
import android.widget.TextView

/**
 * The OTP dialogs' pin field: Verify is enabled only while all six digits are entered.
 */
class OtpPinWatcher(
    private val pinView: PinView?,
    private val btnVerifyOtp: TextView,
    private val context: Context
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        btnVerifyOtp.isEnabled = pinView?.text?.length == 6
    }
}
