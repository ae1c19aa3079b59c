/*
 * Listens to a realtime database snapshot holding an api key and a map key, saves both in shared
 * preferences, then initializes the Places SDK if it is not yet initialized, using the stored map
 * key. The mapKey reference passed to the constructor serves only as the fallback given to
 * getString when no map key has been stored.
 */
package com.syrevo.app.android

import com.google.android.libraries.places.api.Places
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.syrevo.app.android.utilities.LogHolder
import kotlin.jvm.internal.Ref

class GoogleKeysListener(
    private val activity: BaseActivity,
    private val mapKey: Ref.ObjectRef<String>
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.exists()) {
            val apiKey = snapshot.child("api").value
            // This local mapKey shadows the property, so the fallback further down has to be read
            // through this.mapKey.
            val mapKey = snapshot.child("map").value
            // A missing api child is still written, as the text "null", whereas a missing map
            // child is skipped and leaves any earlier value.
            activity.sharedPreferenceUtil?.putString("google_api_key", apiKey.toString())
            if (mapKey != null) {
                activity.sharedPreferenceUtil?.putString("google_map_key", mapKey.toString())
            }
            activity.sharedPreferenceUtil?.save()
            if (!Places.isInitialized()) {
                try {
                    Places.initialize(
                        activity,
                        activity.sharedPreferenceUtil?.getString(
                            "google_map_key",
                            this.mapKey.element
                        ).toString()
                    )
                } catch (ex: IllegalStateException) {
                    LogHolder.Companion.logClassError("PlaceAutoCompleteActivity", ex.message.toString())
                }

            }
        }
    }

    /**
     * Cancellation is ignored, so the preferences and Places keep whatever state they already had.
     */
    override fun onCancelled(error: DatabaseError) {
    }
}
