/*
 * Reads the user's child under the astrologer's queue, which AstroQueueCapacityListener selected,
 * to stop a duplicate join. If no entry exists, it attaches QueueLimitListener to userTableRef,
 * still at its original path, to count the user's joined queues. astroTableRef stays narrowed for
 * the later write.
 */
package com.syrevo.app.android

import android.widget.Toast
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref

class UserQueueExistenceListener(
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
        // exists() is true for any stored value at that child, so any entry there counts as
        // already queued.
        if (snapshot.exists()) {
            Toast.makeText(activity, "You are already in queue", Toast.LENGTH_LONG).show()
            activity.dismissProgressDialog()
        } else {
            userTableRef.element.addListenerForSingleValueEvent(
                QueueLimitListener(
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
