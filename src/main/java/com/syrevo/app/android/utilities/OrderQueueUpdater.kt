/*
 * Firebase success callback that writes the stored map to the user-side queue reference and, once
 * that write succeeds, hands off to OpenChatAfterQueueAction to open the chat.
 */
package com.syrevo.app.android.utilities

import android.content.Context
import com.google.firebase.database.DatabaseReference
import com.syrevo.app.android.model.QueueItemModel
import java.util.WeakHashMap

class OrderQueueUpdater(
    private val userTableReferenceReference: DatabaseReference,
    private val weakHashMap: WeakHashMap<String, Any>,
    private val context: Context,
    private val queueItemModel: QueueItemModel
) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        userTableReferenceReference.updateChildren(
            weakHashMap
        ).addOnSuccessListener(
            OpenChatAfterQueueAction(context, queueItemModel)
        )
    }
}
