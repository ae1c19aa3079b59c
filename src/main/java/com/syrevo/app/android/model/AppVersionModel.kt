/*
 * Wraps exactly one non-null AppVersionData under the applicationVersion property.
 */
package com.syrevo.app.android.model

data class AppVersionModel(
    var applicationVersion: AppVersionData
)
