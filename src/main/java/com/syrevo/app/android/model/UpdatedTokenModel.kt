package com.syrevo.app.android.model

/**
 * Each field accepts null, and any omitted one falls back to zero, false or blank.
 */
data class UpdatedTokenModel(
    val expire_in: Int?=0,
    val refresh_token: String?="",
    val success: Boolean?=false,
    val token: String?="",
    val type: String?="",
    val userId: Int?=0,
    // Read under the name NewTokenResponse, which takes data[0].token as it is.
    val data: List<TokenDetails>?=null
)
