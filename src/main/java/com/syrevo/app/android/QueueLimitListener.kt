/*
 * Limits how many queues one user may join, reading the user's table at the still un-narrowed
 * userTableRef. When the user is under the limit, it narrows that shared reference to the
 * astrologer's child and attaches AstroQueueExistenceListener there. The later user-side write
 * then goes to that same child.
 */
package com.syrevo.app.android

import android.widget.Toast
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref

class QueueLimitListener(
    private val activity: BaseActivity,
    private val astrologerId: String,
    private val userId: String,
    private val astroTableData: HashMap<String, Any>,
    private val userTableData: HashMap<String, Any>,
    private val userTableRef: Ref.ObjectRef<DatabaseReference>,
    private val astroTableRef: Ref.ObjectRef<DatabaseReference>
) : ValueEventListener {
    override fun onCancelled(error: DatabaseError) {
        activity.dismissProgressDialog()
    }
    override fun onDataChange(snapshot: DataSnapshot) {
        // Three or more children means the limit is reached: a user in 2 queues may join a third,
        // but one in 3 may not.
        if (snapshot.childrenCount >= 3L) {
            Toast.makeText(activity, "You have joined max number of queues", Toast.LENGTH_LONG).show()
            activity.dismissProgressDialog()
        } else {
            // This must happen before the next listener is attached, because that listener reads
            // the narrowed path.
            userTableRef.element =
                userTableRef.element.child("${astrologerId}")

            userTableRef.element.addListenerForSingleValueEvent(
                AstroQueueExistenceListener(
                    activity = activity,
                    userId = userId,
                    astrologerId = astrologerId,
                    astroTableData = astroTableData,
                    userTableData = userTableData,
                    astroTableRef = astroTableRef,
                    userTableRef = userTableRef
                )
            )
        }
    }
}
