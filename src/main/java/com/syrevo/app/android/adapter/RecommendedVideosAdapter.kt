/*
 * Shows a list of YoutubeVideoModel items as thumbnails, loading each item's url into its row's
 * image with loadAppImg. Each row gets its own ViewHolder, which receives the click callback and
 * reports the tapped row's position. A null list shows zero rows.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syrevo.app.android.databinding.ItemRecommendedVideoBinding
import com.syrevo.app.android.model.YoutubeVideoModel
import com.syrevo.app.android.utilities.loadAppImg

class RecommendedVideosAdapter(
    private val context: Context?,
    private val videoList: ArrayList<YoutubeVideoModel>?,
    private val videoAdapterOnClick: (Int) -> Unit
) : RecyclerView.Adapter<RecommendedVideosAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ItemRecommendedVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view, videoAdapterOnClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = videoList?.get(position)
        // Both context and the list are force-unwrapped, so rows can only bind when context is
        // non-null.
        holder.ivThumbnail.loadAppImg(model!!.url, context!!)
    }

    override fun getItemCount(): Int {
        return videoList?.size ?: 0
    }


    class ViewHolder(val binding: ItemRecommendedVideoBinding, val onClick: (Int) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {

        val ivThumbnail = binding.ivThumbnail

        init {
            ivThumbnail.setOnClickListener {
                // The position is read at click time, not at bind time, so a row reused for
                // another item reports its current index; this can be RecyclerView.NO_POSITION
                // (-1) while the item is being removed.
                onClick(absoluteAdapterPosition)
            }
        }

    }

}
