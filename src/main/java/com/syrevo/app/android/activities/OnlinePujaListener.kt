/*
 * Receives Realtime Database values for pujas and turns each child marked visible into an
 * OnlinePuja entity. Every entity gets its own coroutine in the activity's lifecycle scope, along
 * with the job returned by onPujaDataChanged. A final coroutine waits for all those jobs and then
 * posts loadPujaList to the activity's data-load handler. A cancelled read only dismisses the
 * progress dialog.
 */
package com.syrevo.app.android.activities

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.syrevo.app.android.model.OnlinePujaModel
import com.syrevo.app.android.roomDatabase.OnlinePuja
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class OnlinePujaListener(private val activity: OnlinePujaActivity) : ValueEventListener{
    override fun onCancelled(error: DatabaseError) {
        activity.dismissProgressDialog()
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        // The job from onPujaDataChanged is placed first in the list, so the final wait covers it
        // as well as the per-item jobs.
        val jobs = arrayListOf(OnlinePujaActivity.onPujaDataChanged(activity))
        for(viewSnapshot in snapshot.children){
            val onlinePujaModel = viewSnapshot.getValue(OnlinePujaModel::class.java) as OnlinePujaModel
            // Children with visible_puja false produce no entity and no job.
            if(onlinePujaModel.visible_puja!!) {
                // The first argument is null; the remaining fields are copied from the model in
                // constructor order.
                val listEntity = OnlinePuja(null,
                    onlinePujaModel.pid,
                    onlinePujaModel.position,
                    onlinePujaModel.name,
                    onlinePujaModel.description,
                    onlinePujaModel.image_of_puja,
                    onlinePujaModel.benefits_of_puja,
                    onlinePujaModel.price,
                    onlinePujaModel.type,
                    onlinePujaModel.banner_url,
                    onlinePujaModel.banner_url_list,
                    onlinePujaModel.youtube_url_one,
                    onlinePujaModel.youtube_url_two,
                    onlinePujaModel.visible_puja
                )
                // Each launch returns a Job that is kept, so the final step can wait for every
                // item coroutine.
                jobs.add(activity.lifecycleScope.launch(block = OnlinePujaItemRemoveCoroutine(activity,listEntity)))
            }
        }
        // Posted once all the launched coroutines have finished.
        activity.lifecycleScope.launch {
            // joinAll suspends rather than blocking the main thread until every collected job has
            // completed.
            jobs.joinAll()
            OnlinePujaActivity.getDataLoadHandler(activity)
                .post { activity.loadPujaList() }
        }
    }
}
