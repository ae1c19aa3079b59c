package com.syrevo.app.android.model

/**
 * One built-in testimonial: who said it and what.
 */
data class TestimonialModel(
    val name: String,
    val message: String
)
