/*
 * Review record where every field defaults to null except rating, which defaults to 0.
 */
package com.syrevo.app.android.model

data class Review(
	val astrologerResponse: String? = null,
	val createdDate: String? = null,
	val userName: String? = null,
	val userImageURL: String? = null,
	val rating: Int? =0,
	val description: String? = null
)
