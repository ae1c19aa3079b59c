/*
 * Saves the Firestore field "consult listing shuffle" as consult_listing_shuffle in shared
 * preferences. A missing field, missing data or non-boolean value makes the cast throw; this is
 * logged to Crashlytics and stored as false. A non-existent document changes nothing.
 */
package com.syrevo.app.android.activities

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentSnapshot

class WelcomeConsultShuffleHandler(private val activity: WelcomeActivity) : Function1<DocumentSnapshot, Unit> {
    override fun invoke(document: DocumentSnapshot) {
        if (document.exists()) {
            val shuffle = try {
                document.data?.get("consult listing shuffle") as Boolean
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().log("fetchConsultListingShuffle : ${ex.message} : ${ex.cause}")
                false
            }
            activity.sharedPreferenceUtil?.putBoolean("consult_listing_shuffle",shuffle)
            activity.sharedPreferenceUtil?.save()
        }
    }
}
