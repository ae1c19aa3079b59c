/*
 * Binds one live session row, showing a video surface while the session is active and the profile
 * picture and name otherwise. The holder remembers which uid's video it added, so when a recycled
 * row is rebound to an inactive session, that video is first removed from the grid.
 */
package com.syrevo.app.android.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.databinding.ItemLiveAstroBinding
import com.syrevo.app.android.model.LiveSession
import com.syrevo.app.android.utilities.ViewUtils

class LiveSessionViewHolder(
    private val adapter: LiveSessionAdapter,
    private val binding: ItemLiveAstroBinding,
    private val onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the uid of the video last added to the grid, or null while the row shows the profile.
     */
    private var boundUid: Int? = null

    private fun invokeOnClick() {
        // Passes the adapter position at click time, which is RecyclerView.NO_POSITION if the row
        // has just been removed.
        onClick(bindingAdapterPosition)
    }

    fun bindSession(session: LiveSession) {
        binding.tvAstroName.text = session.astrogyanName

        ViewUtils.loadImageResized(binding.ivAstroProfile, session.astroImageUrl ?: "", binding.ivAstroProfile.context)
        val isActive = (session.active == true)
        if (isActive) {
            // A null uid is treated as 0, both when adding the surface and in boundUid.
            binding.liveVideoGridLayout.addUserVideoSurface(session.uid ?: 0, LiveSessionAdapter.getSurface(adapter))
            boundUid = session.uid ?: 0
            binding.liveVideoGridLayout.visible()
            binding.ivAstroProfile.gone()
            binding.tvAstroName.gone()
        } else {
            boundUid?.let { binding.liveVideoGridLayout.removeUserVideo(it) }
            boundUid = null
            binding.liveVideoGridLayout.gone()
            binding.ivAstroProfile.visible()
            binding.tvAstroName.visible()
        }
        itemView.setOnClickListener { invokeOnClick() }
    }
}
