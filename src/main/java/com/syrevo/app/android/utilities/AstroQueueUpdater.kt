/*
 * Firebase success callback that, once the previous write finishes, applies the stored map to the
 * astrologer-side reference and closes the chat request screen after that update succeeds.
 */
package com.syrevo.app.android.utilities

import android.content.Context
import com.google.firebase.database.DatabaseReference
import java.util.WeakHashMap

class AstroQueueUpdater(
    private val astroTableReference: DatabaseReference,
    private val weakHashMap: WeakHashMap<String, Any>,
    private val context: Context
) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        astroTableReference.updateChildren(
            weakHashMap
        ).addOnSuccessListener(
            ChatRequestCloseAction(context)
        )
    }
}
