/*
 * Describes one gift entry, where every field is nullable with a default value.
 */
package com.syrevo.app.android.model

/**
 * Can be built without arguments, but astroImageUrl and userName then default to a bare Any()
 * object, not null.
 */
data class ProfileGiftData(
        val astroImageUrl: Any? = Any(),
        val astroName: String? = "",
        val createdDate: String? = "",
        val giftImageUrl: String? = "",
        val giftPrice: Int? = 0,
        val userName: Any? = Any()
)
