package com.syrevo.app.android.liveDarshan.models

/**
 * Both fields are non-null and have no defaults, so every instance must be given both strings.
 */
data class MandirChadhawaData(
    val userName: String,
    val message: String
)
