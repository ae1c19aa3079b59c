/*
 * Carries online, offline and busy lists, with item and page counts and a success flag.
 */
package com.syrevo.app.android.model

data class AstrologerListModelNew(
    var Specialities: Any,
    var busy: List<Any>,
    var itemCount: Int,
    var offline: List<Offline>,
    var online: List<Online>,
    var pageCount: Int,
    var success: Boolean
)
