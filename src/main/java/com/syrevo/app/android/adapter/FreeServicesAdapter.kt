/*
 * Shows a list of free-service entries as cards with a title and an image, and opens a screen when
 * a card is tapped. The screen is chosen by the card's position in the adapter, not by the entry's
 * data, so the list order must match the fixed 0 to 4 sequence in the click handler. The context
 * passed in is used both to load images through loadAppImg and to start each screen.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syrevo.app.android.activities.CheckKundliActivity
import com.syrevo.app.android.activities.CompatibilityActivity
import com.syrevo.app.android.activities.HoroscopeActivity
import com.syrevo.app.android.activities.LoveMatchActivity
import com.syrevo.app.android.activities.PanchangScreenActivity
import com.syrevo.app.android.databinding.ItemFreeServiceBinding
import com.syrevo.app.android.model.FreeServiceModel
import com.syrevo.app.android.utilities.loadAppImg

class FreeServicesAdapter(
        private val context: Context,
        private val list: ArrayList<FreeServiceModel>
) : RecyclerView.Adapter<FreeServicesAdapter.ViewHolder>() {

    /**
     * Inflates a new card with attachToParent set to false, because the RecyclerView attaches the
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                ItemFreeServiceBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

    /**
     * The title and image come from the entry at this position. The click listener captures that
     * same position, so tapping the third card (position 2) opens the compatibility screen.
     * Positions of 5 or more have no branch, so tapping them does nothing.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvServiceTitle.text = list[position].title
        holder.ivServiceImage.loadAppImg(list[position].image, context)
        holder.clItem.setOnClickListener {
            when (position) {
                0 -> {
                    context.startActivity(Intent(context, HoroscopeActivity::class.java))
                }

                1 -> {
                    context.startActivity(Intent(context, LoveMatchActivity::class.java))
                }

                2 -> {
                    context.startActivity(Intent(context, CompatibilityActivity::class.java))
                }

                3 -> {
                    // Only this branch passes an extra: a "type" string set to "Free" for the
                    // opened screen to read.
                    context.startActivity(
                            Intent(context, CheckKundliActivity::class.java).putExtra(
                                    "type",
                                    "Free"
                            )
                    )
                }

                4 -> {
                    context.startActivity(Intent(context, PanchangScreenActivity::class.java))
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Keeps the three bound views in fields so each bind reads them directly from the holder.
     */
    class ViewHolder(val binding: ItemFreeServiceBinding) :
            RecyclerView.ViewHolder(binding.root) {
        val clItem = binding.clItem
        val ivServiceImage = binding.ivServiceImage
        val tvServiceTitle = binding.tvServiceTitle
    }
}
