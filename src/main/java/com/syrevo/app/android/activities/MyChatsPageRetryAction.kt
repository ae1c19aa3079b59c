/*
 * Deferred action that calls MyChatsActivity.loadNextPage when invoked.
 */
package com.syrevo.app.android.activities

class MyChatsPageRetryAction (
    private val activity: MyChatsActivity
) : () -> Unit {
    override fun invoke(): Unit = activity.loadNextPage()
}
