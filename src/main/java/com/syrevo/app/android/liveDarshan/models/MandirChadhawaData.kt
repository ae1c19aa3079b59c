package com.syrevo.app.android.liveDarshan.models

/**
 * Both fields are non-null and have no defaults, so every instance must be given both strings.
 */
data class MandirChadhawaData(
    val userName: String,
    val message: String,
    // The feed line (LiveDarshanActivity) reads these two keys of mandir_chadhawa.json.
    val firstName: String = "",
    val minutesAgo: Int = 0
)
