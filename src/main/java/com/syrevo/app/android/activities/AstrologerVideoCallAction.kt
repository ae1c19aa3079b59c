/*
 * Adapts selectPcPrice to an (Int) -> Unit callback and passes the id with mode "video".
 */
package com.syrevo.app.android.activities

class AstrologerVideoCallAction(private val activity : AstrologerDetailsActivity) : (Int) -> Unit {
    override fun invoke(id: Int) {
        AstrologerDetailsActivity.selectPcPrice(activity, id, "video")
    }
}
