package com.syrevo.app.android.utilities

import android.content.Context
import com.google.firebase.database.DatabaseReference
import java.util.WeakHashMap

/**
 * Writes the astrologer-side queue entry. The request screen is closed only if that write
 * succeeds.
 */
fun AstroQueueUpdater(
    astroTableReference: DatabaseReference,
    weakHashMap: WeakHashMap<String, Any>,
    context: Context
): (Void?) -> Unit = { _: Void? ->
    astroTableReference.updateChildren(
        weakHashMap
    ).addOnSuccessListener(
        ApplyResultAction(context)
    )
}
