package com.syrevo.app.android.utilities

import android.content.Context
import com.google.firebase.database.DatabaseReference
import com.syrevo.app.android.model.QueueItemModel
import java.util.WeakHashMap

/**
 * Meant as a success listener. It writes the user-side queue entry and opens the chat only if that
 * write succeeds; on failure nothing happens.
 */
fun OrderQueueUpdater(
    userTableReferenceReference: DatabaseReference,
    weakHashMap: WeakHashMap<String, Any>,
    context: Context,
    queueItemModel: QueueItemModel
): (Void?) -> Unit = { _: Void? ->
    userTableReferenceReference.updateChildren(
        weakHashMap
    ).addOnSuccessListener(
        OpenChatAfterQueueAction(context, queueItemModel)
    )
}
