/*
 * Describes one paged result of ServicesData items.
 */
package com.syrevo.app.android.model

/**
 * Carries item and page counts alongside a success flag.
 */
data class PremiumServicesModel(
    val `data`: List<ServicesData>,
    val itemCount: Int,
    val pageCount: Int,
    val success: Boolean
)
