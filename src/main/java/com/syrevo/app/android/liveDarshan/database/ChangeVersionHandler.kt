/*
 * Acts as a function that takes a snapshot holding a changeVersion number and reports a Boolean
 * through the callback. An equal or older version reports true at once. Otherwise two Firestore
 * reads run one after the other, the second started only from the first one's success listener.
 * The callback gets true only when the days document exists and its fields are stored; every
 * failure path reports false.
 */
package com.syrevo.app.android.liveDarshan.database

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.syrevo.app.android.liveDarshan.IgnoreBooleanHandler
import com.syrevo.app.android.utilities.SharedPreferenceUtil

// When the remote change version is newer than the stored one, reloads the
// "showAccording" flag and the day settings from Firestore into preferences.
class ChangeVersionHandler(
    private val oldVersion: Int,
    private val spu: SharedPreferenceUtil,
    private val callback: IgnoreBooleanHandler
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val snapshot = arg as DocumentSnapshot
        // A missing changeVersion counts as 0, so with an oldVersion of 0 nothing reloads and the
        // callback gets true.
        if ((snapshot.getLong("changeVersion") ?: 0).toInt() > oldVersion) {
            FirebaseFirestore.getInstance()
                .collection("liveDarshan").document("showAccording").get()
                .addOnSuccessListener(OnSuccessListener({ result: Any? ->
                    val doc = result as DocumentSnapshot
                    // A missing weekDay field defaults to true.
                    val isWeekBased = doc.getBoolean("weekDay") ?: true
                    spu.putBoolean("showAccording", isWeekBased)
                    spu.save()
                    FirebaseFirestore.getInstance()
                        .collection("liveDarshan").document("days").get()
                        .addOnSuccessListener(OnSuccessListener({ daysResult: Any? ->
                            val daysSnapshot = daysResult as DocumentSnapshot
                            if (daysSnapshot.exists()) {
                                // Keys are lowercased, so a field "Monday" is stored as "monday",
                                // and each value is stored as its toString() text.
                                daysSnapshot.data?.forEach { (key, value) ->
                                    spu.putString(key.lowercase(), value.toString())
                                }
                                spu.save()
                                callback.invoke(true)
                            } else {
                                callback.invoke(false)
                            }
                        }))
                        .addOnFailureListener(OnFailureListener { callback.invoke(false) })
                }))
                .addOnFailureListener(OnFailureListener {
                    // If the showAccording read fails, the flag falls back to true before false is
                    // reported.
                    spu.putBoolean("showAccording", true)
                    spu.save()
                    callback.invoke(false)
                })
        } else {
            callback.invoke(true)
        }
    }
}
