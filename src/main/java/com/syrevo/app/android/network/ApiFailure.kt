package com.syrevo.app.android.network

data class ApiFailure(val error: Exception) : ApiBase() {
    /**
     * Logs show the name OnFailureException, not ApiFailure.
     */
    override fun toString(): String = "OnFailureException(t=$error)"
}
