/*
 * Holds an optional DataItem list whose entries may also be null, plus an optional success flag.
 */
package com.syrevo.app.android.model

data class ResponseBigPopupModel(
	val data: List<DataItem?>? = null,
	val success: Boolean? = null
)
