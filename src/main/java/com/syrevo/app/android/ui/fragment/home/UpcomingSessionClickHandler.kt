/*
 * Opens the upcoming session details screen for a tapped session, passing the session as an intent
 * extra.
 */
package com.syrevo.app.android.ui.fragment.home

import android.content.Intent

import com.syrevo.app.android.activities.UpComingSessionDetails
import com.syrevo.app.android.model.LiveSession

class UpcomingSessionClickHandler(private val fragment: HomeFragment2) : (LiveSession) -> Unit {
    override fun invoke(session: LiveSession) {
        // requireContext throws if the fragment is detached when the tap arrives.
        val intent = Intent(fragment.requireContext(), UpComingSessionDetails::class.java).apply {
            putExtra("upcoming_session_data", session)
        }
        fragment.startActivity(intent)
    }
}
