/*
 * Callback that deletes the given database node and hides the progress dialog only once removal
 * succeeds; a failed removal dismisses nothing.
 */
package com.syrevo.app.android

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.database.DatabaseReference

class RemoveUserNodeAction(
    private val userTableReference: DatabaseReference,
    private val activity: BaseActivity,
) : (Void?) -> Unit {
    override fun invoke(v: Void?) {
        userTableReference.removeValue()
            .addOnSuccessListener(OnSuccessListener(ProgressHideAction(activity)))
    }
}
