package com.syrevo.app.android.network

data class ApiFailure(val error: Exception) : ApiBase() {
    /**
     * The error under the name NetworkError readers use.
     */
    val exception: Exception get() = error

    /**
     * Logs show the name OnFailureException, not ApiFailure.
     */
    override fun toString(): String = "OnFailureException(t=$error)"
}
