/*
 * Shows a list of blocked astrologers as rows, reusing the follow-list row layout and view holder.
 * onCreateViewHolder gives each holder this adapter and the itemClick callback, so taps are
 * reported through that callback with an Int and a String. onBindViewHolder fills in each row's
 * name, picture and unblock label from blockedList, which the adapter reads but never changes.
 */
package com.syrevo.app.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.BlockedAstrologerActivity
import com.syrevo.app.android.databinding.FollowingItemBinding
import com.syrevo.app.android.model.BlockedData
import com.syrevo.app.android.utilities.ViewUtils
import java.util.ArrayList

class BlockedAstrologersAdapter(
    private val context: BlockedAstrologerActivity,
    private val itemClick: (Int, String) -> Unit,
    private val blockedList: ArrayList<BlockedData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return blockedList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates FollowingViewHolder
        // instances.
        val followViewHolder = holder as FollowingViewHolder
        val data = blockedList[position]
        followViewHolder.tvAstroName.text = "${data.astroName}"
        // A null or empty URL falls back to the bundled default picture instead of a network load.
        if (data.astroImageUrl != null && data.astroImageUrl != "") {
            ViewUtils.loadImageResized(followViewHolder.ivAstroImage, data.astroImageUrl, context)
        } else {
            ViewUtils.loadImageWithDefault(
                followViewHolder.ivAstroImage,
                R.drawable.ic_default_astro_pic,
                context
            )
        }
        followViewHolder.tvUnblock.text = context.getString(R.string.unblock)

        // Backgrounds rotate through four circle drawables by position, so position 5 gets the
        // second one and position 8 gets the first.
        when (position % 4) {
            0 -> followViewHolder.ivAstroImage.background = ContextCompat.getDrawable(context, R.drawable.background_astro_profile_one_circle)
            1 -> followViewHolder.ivAstroImage.background = ContextCompat.getDrawable(context, R.drawable.background_astro_profile_two_circle)
            2 -> followViewHolder.ivAstroImage.background = ContextCompat.getDrawable(context, R.drawable.background_astro_profile_three_circle)
            3 -> followViewHolder.ivAstroImage.background = ContextCompat.getDrawable(context, R.drawable.background_astro_profile_four_circle)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)

        val blockedOrder = FollowingViewHolder(
            this,
            FollowingItemBinding.inflate(inflater, parent),
            itemClick
        )
        return blockedOrder
    }
}
