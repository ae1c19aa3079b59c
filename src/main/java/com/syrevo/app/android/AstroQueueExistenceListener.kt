/*
 * Final check before writing. It reads the user's entry for this astrologer at the path
 * QueueLimitListener set. If there is no entry, it writes the order in two steps: first
 * astroTableData to astroTableRef, then the user-side record through SetUserQueueSuccessAction.
 */
package com.syrevo.app.android

import android.widget.Toast
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref

class AstroQueueExistenceListener(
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
        // Any value at the narrowed user-table path means the user already holds this queue, so
        // nothing is written.
        if (snapshot.exists()) {
            Toast.makeText(activity, "You are already in queue", Toast.LENGTH_LONG).show()
            activity.dismissProgressDialog()
        } else {
            /**Set order in astro table**/
            astroTableRef.element.setValue(astroTableData)
                .addOnSuccessListener(SetUserQueueSuccessAction(userTableRef, userTableData, activity, userId, astrologerId))
                .addOnFailureListener {
                    // A failed astro-table write stops the chain before the user-table write is
                    // attempted.
                    activity.dismissProgressDialog()
                    Toast.makeText(activity, "Could not join queue", Toast.LENGTH_LONG).show()
                }
        }
    }
}
