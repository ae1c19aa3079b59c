/*
 * Binds one testimonial to its row: the rating as stars, the description, name and location each
 * with a capitalised first letter, and the profile image loaded from its URL.
 */
package com.syrevo.app.android.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.library.extensions.loadImageUrl
import com.syrevo.app.android.databinding.TestimonialItemBinding
import com.syrevo.app.android.roomDatabase.TestimonialModelsData
import java.util.Locale

class TestimonialViewHolder(
    private val binding: TestimonialItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: TestimonialModelsData) {
        binding.testimonyRating.rating = data.rating.toFloat()
        // Only a lowercase first character is titlecased under the default locale, so "great work"
        // becomes "Great work", while an empty string or text that starts with a digit stays as it
        // is.
        binding.itemTestimonyMtv.text = data.description.replaceFirstChar { if (it.isLowerCase()) it.titlecase(
            Locale.getDefault()
        ) else it.toString() }
        binding.itemTestimonyProfileNameMtv.text = data.name.replaceFirstChar { if (it.isLowerCase()) it.titlecase(
            Locale.getDefault()) else it.toString() }
        binding.itemTestimonyLocationMtv.text = data.location.replaceFirstChar { if (it.isLowerCase()) it.titlecase(
            Locale.getDefault()) else it.toString() }
        // A null image URL is passed on as an empty string.
        binding.itemTestimonialProfileIv.loadImageUrl(data.imageUrl ?: "",null,
            binding.itemTestimonialProfileIv.context,)
    }
}
