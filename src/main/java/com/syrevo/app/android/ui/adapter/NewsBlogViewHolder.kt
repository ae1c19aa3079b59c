/*
 * Binds a news or blog card. The title and description get their first letter upper-cased, and the
 * image loads from imageUrl, or from an empty string when that is null. A tap is reported to the
 * callback passed in by the owner.
 */
package com.syrevo.app.android.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.library.extensions.loadImageUrl
import com.syrevo.app.android.databinding.NewsBlogItemBinding
import com.syrevo.app.android.roomDatabase.NewsAndBlogsModelData
import com.syrevo.app.android.utilities.HomeItemType
import java.util.Locale

class NewsBlogViewHolder(
    private val binding: NewsBlogItemBinding,
    private val secondaryItemClick: ((Int, HomeItemType, String?) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: NewsAndBlogsModelData) {
        binding.itemNewsBlogTitleMtv.text =
            data.title.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        binding.itemNewsBlogDescriptionMtv.text =
            data.description.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        binding.itemNewsBlogIv.loadImageUrl(
            data.imageUrl ?: "",
            null,
            binding.itemNewsBlogIv.context
        )
        // Sends the adapter position read at tap time, the BLOG_NEWS type and blogUrl, which may
        // be null.
        binding.root.setOnClickListener {
            secondaryItemClick(
                absoluteAdapterPosition,
                HomeItemType.BLOG_NEWS,
                data.blogUrl
            )
        }
    }
}
