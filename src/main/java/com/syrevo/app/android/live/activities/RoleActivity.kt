package com.syrevo.app.android.live.activities

import android.content.Intent
import android.os.Bundle

/**
 * Picks the client role for the legacy live screen. A user of this app only watches, so the role
 * is always audience: NewLiveActivity is opened with the extras this screen got
 * ("key_astro_details", "pojo_data") and "key_client_role", and this screen closes.
 */
class RoleActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val i = Intent(this, NewLiveActivity::class.java)
        intent.extras?.let { i.putExtras(it) }
        i.putExtra("key_client_role", io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE)
        startActivity(i)
        finish()
    }
}
