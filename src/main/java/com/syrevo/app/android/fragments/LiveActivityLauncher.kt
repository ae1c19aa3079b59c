/*
 * A callback taking a success flag. False shows the fragment's progress dialog. True hides that
 * dialog and starts NewLiveActivity with the fragment's liveData and the adapter position captured
 * at construction.
 */
package com.syrevo.app.android.fragments

import android.content.Intent
import com.syrevo.app.android.liveAgora.activities.NewLiveActivity

class LiveActivityLauncher(private val fragment: HomeFragment, private val adapterposition : Int) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            fragment.stopProgressDialog()
            val i =
                Intent(fragment.mContext, NewLiveActivity::class.java)
            i.putExtra(
                "pojo_data_list",
                fragment.liveData
            )
            i.putExtra("pojo_data_list_position", adapterposition)
            fragment.startActivity(i)
        } else {
            fragment.startProgressDialog()
        }
    }
}
