/*
 * Wraps one live session as a list entry for upcoming sessions.
 */
package com.syrevo.app.android.ui.adapter

import com.syrevo.app.android.model.LiveSession

data class UpcomingSessionItem(val data: LiveSession) : AdapterBase() {
    override fun toString(): String = "Upcoming(data=$data)"
}
