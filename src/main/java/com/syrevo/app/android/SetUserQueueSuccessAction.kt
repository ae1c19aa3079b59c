/*
 * Second write of the join: after the astro-table write succeeds, it stores userTableData at the
 * narrowed userTableRef and, on success, hands over to QueueOrderSuccessAction.
 */
package com.syrevo.app.android

import android.widget.Toast
import com.google.firebase.database.DatabaseReference
import kotlin.jvm.internal.Ref

class SetUserQueueSuccessAction(
    private val userTableRef: Ref.ObjectRef<DatabaseReference>,
    private val userTableData: HashMap<String, Any>,
    private val activity: BaseActivity,
    private val userId: String,
    private val astrologerId: String
) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        userTableRef.element.setValue(userTableData).addOnSuccessListener(QueueOrderSuccessAction(activity, userId, astrologerId))
            .addOnFailureListener {
                // On failure, the astro-table record written before stays in place.
                activity.dismissProgressDialog()
                Toast.makeText(activity, "Could not join queue", Toast.LENGTH_LONG).show()
            }
    }
}
