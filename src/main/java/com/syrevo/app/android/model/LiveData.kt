/*
 * Splits live sessions into two mutable lists, one for today and one for tomorrow.
 */
package com.syrevo.app.android.model

data class LiveData(
    var today:ArrayList<LiveSession>,
    var tomorrow: ArrayList<LiveSession>
)
