/*
 * Shows a list of blocked astrologers in a RecyclerView, one row per BlockedData entry, and
 * reports taps back through a callback that takes the row position and an action string. Each
 * holder wires its listeners once when it is created. onBindViewHolder then fills in the name, the
 * image and a background picked from four drawables by position.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ItemFollowingBinding
import com.syrevo.app.android.model.BlockedData
import com.syrevo.app.android.utilities.loadImg
import com.syrevo.app.android.utilities.loadImg100
import de.hdodenhof.circleimageview.CircleImageView

/**
 * blockedList is held by reference, so the owner must call a notify method after changing it.
 * itemClick receives "unblock" for the button and "detail" for a tap anywhere else on the row.
 */
class BlockedAstrologerAdapter(private val context: Context, private val itemClick: (Int, String) -> Unit, private val blockedList: ArrayList<BlockedData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder(itemFollowingBinding: ItemFollowingBinding, itemClick: (Int, String) -> Unit) : RecyclerView.ViewHolder(itemFollowingBinding.root) {
        val tvAstroName: TextView = itemFollowingBinding.tvAstroName
        val ivAstroImage: CircleImageView = itemFollowingBinding.ivAstroImage
        /**
         * The layout's following label is reused as the unblock button, and its text is replaced
         * on every bind.
         */
        val tvUnblock: TextView = itemFollowingBinding.tvFollowing

        init {
            tvUnblock.setOnClickListener {
                // bindingAdapterPosition is negative while the row is being removed or is not yet
                // laid out, so taps at those times are dropped instead of passing an invalid
                // index.
                if (bindingAdapterPosition >= 0)
                    itemClick.invoke(bindingAdapterPosition, "unblock")
            }

            itemView.setOnClickListener {
                if (bindingAdapterPosition >= 0)
                    itemClick.invoke(bindingAdapterPosition, "detail")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemFollowingBinding
                .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        return ViewHolder(itemBinding, itemClick)
    }

    override fun onBindViewHolder(mHolder: RecyclerView.ViewHolder, position: Int) {
        // Only one view type exists, so this cast holds for every holder created above.
        mHolder as ViewHolder

        val data = blockedList[position]

        mHolder.tvAstroName.text = data.astroName.toString()

        // A missing or empty URL falls back to the bundled default picture.
        if (data.astroImageUrl!=null && data.astroImageUrl!="") {
            loadImg100(mHolder.ivAstroImage,data.astroImageUrl,context)
        } else {
            loadImg(mHolder.ivAstroImage,R.drawable.ic_default_astro_pic,context)
        }

        mHolder.tvUnblock.text=context.getString(R.string.unblock)

        // Backgrounds cycle through four drawables by position. For example, row 5 gives 5 % 4 = 1
        // and uses the second one, so a row's colour follows its position rather than its data.
        when (position%4) {
            0 -> {
                mHolder.ivAstroImage.background = ContextCompat.getDrawable(context,R.drawable.background_astro_profile_one_circle)
            }
            1 -> {
                mHolder.ivAstroImage.background = ContextCompat.getDrawable(context,R.drawable.background_astro_profile_two_circle)
            }
            2 -> {
                mHolder.ivAstroImage.background = ContextCompat.getDrawable(context,R.drawable.background_astro_profile_three_circle)
            }
            3 -> {
                mHolder.ivAstroImage.background = ContextCompat.getDrawable(context,R.drawable.background_astro_profile_four_circle)
            }
        }
    }

    override fun getItemCount(): Int {
        return blockedList.size
    }

}
