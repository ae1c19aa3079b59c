/*
 * One Serializable testimonial entry, in which only imageUrl may be null and rating is an Int with
 * no range check.
 */
package com.syrevo.app.android.roomDatabase

import java.io.Serializable

data class TestimonialModelsData(
    val createdDate: String,
    val description: String,
    val id: Int,
    val imageUrl: String?,
    val location: String,
    val name: String,
    val rating: Int,
    val testimonialActive: Boolean
):Serializable
