package com.syrevo.app.android.network

/**
 * LiveDarshanActivity names a request's outcome NetworkResult and its failure NetworkError.
 */
typealias NetworkResult = ApiBase

typealias NetworkError = ApiFailure
