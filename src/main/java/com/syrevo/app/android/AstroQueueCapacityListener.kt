/*
 * Checks whether an astrologer's queue has room before a user joins it. The snapshot comes from
 * wherever astroTableRef pointed when this listener was attached. If there is room, it narrows
 * that shared reference to the user's child and attaches a single-read UserQueueExistenceListener
 * there. The Ref.ObjectRef boxes are shared by the whole chain of listeners, so this reassignment
 * decides where astroTableData is later written.
 */
package com.syrevo.app.android

import android.widget.Toast
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref

class AstroQueueCapacityListener(
    private val activity: BaseActivity,
    private val userId: String,
    private val astrologerId: String,
    private val astroTableData: HashMap<String, Any>,
    private val userTableData: HashMap<String, Any>,
    private val astroTableRef: Ref.ObjectRef<DatabaseReference>,
    private val userTableRef: Ref.ObjectRef<DatabaseReference>
) : ValueEventListener {
    override fun onCancelled(error: DatabaseError) {
        activity.dismissProgressDialog()
    }
    override fun onDataChange(snapshot: DataSnapshot) {
        // Ten or more children counts as full: with 9 queued users the join goes on, and with 10
        // it stops.
        if (snapshot.childrenCount >= 10L) {
            Toast.makeText(activity, "Queue is already full", Toast.LENGTH_LONG).show()
            activity.dismissProgressDialog()
        } else {
            astroTableRef.element =
                astroTableRef.element.child("${userId}")

            /**Check whether the user is already in the astrologer queue**/
            astroTableRef.element.addListenerForSingleValueEvent(
                UserQueueExistenceListener(
                    activity = activity,
                    astrologerId = astrologerId,
                    userId = userId,
                    astroTableData = astroTableData,
                    userTableData = userTableData,
                    userTableRef = userTableRef,
                    astroTableRef = astroTableRef
                )
            )
        }
    }
}
