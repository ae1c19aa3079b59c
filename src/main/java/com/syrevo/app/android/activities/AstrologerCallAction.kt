/*
 * Adapts selectPcPrice to an (Int) -> Unit callback and passes the id with mode "call".
 */
package com.syrevo.app.android.activities

class AstrologerCallAction(private val activity : AstrologerDetailsActivity) : (Int)-> Unit{
    override fun invoke(id: Int) {
        AstrologerDetailsActivity.selectPcPrice(activity, id, "call")
    }
}
