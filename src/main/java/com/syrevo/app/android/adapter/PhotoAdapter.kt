/*
 * Binds a list of photo URLs to image views. Tapping a photo opens a dialog with the whole list
 * starting at that photo and logs an analytics event through the host activity.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.activities.AstrologerDetailsActivity
import com.syrevo.app.android.databinding.ItemAstrologerPhotoBinding
import com.syrevo.app.android.utilities.DialogUtil
import com.syrevo.app.android.utilities.loadIm

class PhotoAdapter(private val context: Context?,
                   private val mValues: List<String>
): RecyclerView.Adapter<PhotoAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemAstrologerPhotoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val astroPhotosIv: ImageView = binding.astroPhotosIv

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAstrologerPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val photoUrl = mValues[position]
        // context must be non-null, or the !! throws.
        holder.astroPhotosIv.loadIm(photoUrl, context?.applicationContext!!)

        // The position captured here is fixed at bind time. The cast below needs context to be an
        // AstrologerDetailsActivity, or the click throws ClassCastException.
        holder.astroPhotosIv.setOnClickListener {
            DialogUtil.showAstroPic(context, mValues, position)
            (context as AstrologerDetailsActivity).logAnalyticsEvent("astrologer_gallery")
        }
    }
    override fun getItemCount(): Int = mValues.size
}
