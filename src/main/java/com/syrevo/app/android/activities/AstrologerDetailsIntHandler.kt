/*
 * Forwards each tab position, with the owning activity, to
 * AstrologerDetailsActivity.openPostOrLogin.
 */
package com.syrevo.app.android.activities

class AstrologerDetailsIntHandler(private val activity: AstrologerDetailsActivity) : Function1<Int, Unit> {
    override fun invoke(tabPosition: Int) {
        AstrologerDetailsActivity.openPostOrLogin(activity, tabPosition)
    }
}
