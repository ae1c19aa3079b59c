package com.syrevo.app.android.activities

import android.os.Bundle
import com.syrevo.app.android.BaseActivity

/**
 * Emergency call to the astrologer named by the "astrologerId" extra (the profile's emergency
 * button). It takes the order path of the profile's call buttons with the "emergencyCall" type:
 * wallet check, then the proceed dialog, the phone-number sheet, the birth-details form and the
 * emergency call order.
 */
class EmergencyCallActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferenceUtil.putString("astrologer_id", intent.getStringExtra("astrologerId").orEmpty())
        sharedPreferenceUtil.save()
        checkWalletBalance(sharedPreferenceUtil.getInt("astrologer_price_int", 0), 0, true, false, "emergencyCall")
    }
}
