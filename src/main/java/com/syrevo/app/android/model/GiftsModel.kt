package com.syrevo.app.android.model

/**
 * The gift list. Data is mutable and has a no-argument constructor because callers copy each
 * gift into a fresh Data; isCheck is the selection mark and is never sent by the server.
 */
data class GiftsModel(
    val success: Boolean? = false,
    val data: List<Data>? = null
) {
    data class Data(
        var id: Int? = null,
        var name: String? = null,
        var imageUrl: String? = null,
        var priceInCoins: Int? = null,
        var displayOrder: Int? = null,
        var available: Boolean? = null,
        var deleted: Boolean? = null,
        var createdDate: String? = null,
        var updatedDate: String? = null,
        var isCheck: Boolean = false
    )
}
