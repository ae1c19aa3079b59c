package com.syrevo.app.android.activities

import android.os.Bundle
import com.library.extensions.visible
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

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The fragment's view exists from onStart on. It hides the free layout's title bar, which
        // this screen shows with its back control, as FreeAstrologerActivity does.
        val fragment = supportFragmentManager.findFragmentById(android.R.id.content) as FreeAstrologerFragment
        val appbar = fragment.getBinding()!!.appbar
        appbar.root.visible()
        setupToolbar(getString(R.string.free_order), appbar)
    }
}
