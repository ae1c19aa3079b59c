/*
 * Starts MainActivity from the held AddProfileActivity when this no-argument callback is invoked.
 */
package com.syrevo.app.android.activities

import android.content.Intent

class AddProfileOpenMainAction(private val activity: AddProfileActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }
}
