/*
 * A Boolean callback that ignores its argument, opens MainActivity and then closes the activities
 * with this one's affinity.
 */
package com.syrevo.app.android

import android.content.Intent
import com.syrevo.app.android.activities.MainActivity

class StartMainActivityLambda(
    private val activity: BaseActivity
) : Function1<Boolean, Unit> {
    override fun invoke(fetched: Boolean) {
        activity.startActivity(Intent(activity.getContextBase(), MainActivity::class.java))
        activity.finishAffinity()
    }
}
