/*
 * Sealed root of request outcomes; ApiSuccess and ApiFailure extend it.
 */
package com.syrevo.app.android.network

sealed class ApiBase
