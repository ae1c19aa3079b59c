/*
 * Copies the pujas marked visible in a Realtime Database snapshot into the local Room table, one
 * insert coroutine per entry in the activity's lifecycleScope. It is attached as a value listener,
 * so the copy runs again on each data change under that reference.
 */
package com.syrevo.app.android

import com.syrevo.app.android.roomDatabase.AppDatabaseProvider
import androidx.lifecycle.lifecycleScope
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.syrevo.app.android.model.OnlinePujaModel
import com.syrevo.app.android.roomDatabase.OnlinePuja
import kotlinx.coroutines.launch

class OnlinePujaListener(private val activity: BaseActivity) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // A child that cannot be mapped (null model) or has visible_puja not true is skipped.
        for (dataSnapshot in snapshot.children) {
            val pujaModel = dataSnapshot.getValue(OnlinePujaModel::class.java)
            if (pujaModel?.visible_puja == true) {
                val onlinePuja = OnlinePuja(
                    null,
                    pujaModel.pid,
                    pujaModel.position,
                    pujaModel.name,
                    pujaModel.description,
                    pujaModel.image_of_puja,
                    pujaModel.benefits_of_puja,
                    pujaModel.price,
                    pujaModel.type,
                    pujaModel.banner_url,
                    pujaModel.banner_url_list,
                    pujaModel.youtube_url_one,
                    pujaModel.youtube_url_two,
                    pujaModel.visible_puja
                )

                // Launched in the activity's lifecycleScope, so inserts still pending are
                // cancelled when the activity is destroyed. The !! requires the database provider
                // to return a database.
                activity.lifecycleScope.launch {
                    val onlinePujaDao = AppDatabaseProvider.getDatabase(activity)?.onlinePujaDao()
                    onlinePujaDao!!.insertAll(onlinePuja)
                }
            }
        }
    }

    override fun onCancelled(error: DatabaseError) {

    }
}
