/*
 * Compares the "Update Count" field of a Firestore document with the stored "puja_update_count". A
 * larger remote value signs in and reloads the data, then saves the new count. Otherwise the
 * existing list is loaded. A null snapshot does nothing. Any exception, such as a missing field
 * failing the Long cast, is printed and nothing loads.
 */
package com.syrevo.app.android.activities

import com.google.firebase.firestore.DocumentSnapshot

class PujaUpdateCountLambda(private val activity: OnlinePujaActivity) :
    (DocumentSnapshot?) -> Unit {
    override fun invoke(snapshot: DocumentSnapshot?) {
        if(snapshot!=null){
            try{
                val updatedCount = (snapshot.data?.get("Update Count") as Long)
                val previousUpdateCount = activity.sharedPreferenceUtil!!.getInt(
                    "puja_update_count", 0
                )
                val unboxedValue: Int = updatedCount.toInt()
                // For example, a stored 5 and a remote 7 trigger a reload and store 7. A remote 5
                // or 4 just loads the list.
                if(unboxedValue>previousUpdateCount){
                    activity.showProgressDialog()
                    OnlinePujaActivity.signInAndLoad(activity)
                    activity.sharedPreferenceUtil!!.putInt(
                        "puja_update_count", unboxedValue
                    )
                    activity.sharedPreferenceUtil!!.save()
                }else{
                    activity.showProgressDialog()
                    activity.loadPujaList()
                }
            }catch(e:Exception){
                e.printStackTrace()
            }
        }
    }
}
