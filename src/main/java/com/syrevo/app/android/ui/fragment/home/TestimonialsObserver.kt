/*
 * Copies each emitted list of testimonial rows into the view model's _testimonials unchanged.
 */
package com.syrevo.app.android.ui.fragment.home

import com.syrevo.app.android.roomDatabase.TestimonialModelsData

class TestimonialsObserver(private val viewModel: HomeViewModel) : (List<TestimonialModelsData>) -> Unit
{
    override fun invoke(p1: List<TestimonialModelsData>)
    {
        viewModel._testimonials.value = p1
    }


}
