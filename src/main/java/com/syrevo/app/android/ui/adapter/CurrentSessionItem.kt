/*
 * Wraps one live session as a list entry for current sessions.
 */
package com.syrevo.app.android.ui.adapter

import com.syrevo.app.android.model.LiveSession

data class CurrentSessionItem(val data: LiveSession) : AdapterBase() {
    override fun toString(): String = "Current(data=$data)"
}
