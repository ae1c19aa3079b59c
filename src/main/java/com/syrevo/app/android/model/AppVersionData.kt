/*
 * Holds mutable version state: an id, a version name, and force-update and maintenance flags.
 */
package com.syrevo.app.android.model

data class AppVersionData(
    var id: Int,
    var forceUpdate: Boolean,
    var versionName: String,
    var maintenance: Boolean
)
