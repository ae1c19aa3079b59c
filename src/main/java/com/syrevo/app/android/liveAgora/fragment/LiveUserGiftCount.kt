/*
 * Holds one user id; the default value gives the no-argument constructor that Firebase mapping
 * needs.
 */
package com.syrevo.app.android.liveAgora.fragment

import androidx.annotation.Keep

@Keep
data class LiveUserGiftCount(
        var user_id: String? = ""
)
