/*
 * Logs a removal event, clears the acceptedByAstrologer child under the given user table
 * reference, and on a successful write dismisses the progress dialog through
 * UserRemovalSuccessHandler; the argument is ignored.
 */
package com.syrevo.app.android

import com.google.firebase.database.DatabaseReference
import com.syrevo.app.android.utilities.ErrorReporter

class AstrologerRemovalAction(
    private val userTableReference: DatabaseReference,
    private val activity: BaseActivity
) : (Void?) -> Unit {
    override fun invoke(requestId: Void?) {
        ErrorReporter.logClassError("errorQueueItemRemoval", "astroSuccess")
        userTableReference
            .child("acceptedByAstrologer")
            .setValue(null)
            .addOnSuccessListener(UserRemovalSuccessHandler(activity))
    }
}
