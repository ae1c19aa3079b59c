/*
 * Pairs an EmergencyCall payload with a success flag for one response.
 */
package com.syrevo.app.android.model

data class EmergencyCallModel(
    val data: EmergencyCall,
    val success: Boolean
)
