/*
 * Handles back presses in MainActivity, in priority order. It closes the open start drawer, or
 * else pops a fragment back stack entry. Failing both, it finishes and removes the task when this
 * is the task root reached via deep linking. Otherwise it shows the free service dialog unless the
 * activity is finishing.
 */
package com.syrevo.app.android.activities

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.syrevo.app.android.R
import com.syrevo.app.android.utilities.AppDialogs

class MainActivityBackPressAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        val drawerLayout =
            activity.findViewById<DrawerLayout>(R.id.drawer_layout)!!
        // isDrawerOpen(gravity) is false when no start drawer exists.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers()
        } else if (activity.supportFragmentManager.backStackEntryCount > 0) {
            activity.supportFragmentManager.popBackStack()
        } else if (activity.isTaskRoot && MainActivity.getNavigationSource(activity) == "from_deep_linking") {
            activity.finishAndRemoveTask()
        } else if (!activity.isFinishing) {
            AppDialogs.showFreeServiceDialog(activity)
        }
    }
}
