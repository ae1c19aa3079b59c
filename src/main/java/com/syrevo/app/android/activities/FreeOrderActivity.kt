package com.syrevo.app.android.activities

import android.os.Bundle
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.fragments.FreeAstrologerFragment

/**
 * The free-order screen that BaseActivity.navigateToFreeOrder and the user_not_recharge push open:
 * the free astrologers of the first free consultation, as the free layout's tab shows them
 * (FreeAstrologerFragment), on a screen of its own.
 */
class FreeOrderActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.free_order)
        // Added once; a recreated activity gets the fragment back from the saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, FreeAstrologerFragment())
                .commit()
        }
    }
}
