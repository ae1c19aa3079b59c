/*
 * Single-method callback through which an adapter asks its owner to load a page again.
 */
package com.syrevo.app.android.utilities

interface PaginationAdapterCallback {
    fun retryPageLoad()
}
