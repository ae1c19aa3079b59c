/*
 * Binds a list of live sessions to rows, showing the remote video of active sessions and the
 * profile picture and name of the rest. setupRemoteSurface creates one renderer view and ties the
 * Agora engine's remote stream for a uid to it. onBindViewHolder then moves that shared view into
 * whichever active row it binds. Clicks are handed to the lambda given to each holder.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.activities.AllLivesPositionLambda
import com.syrevo.app.android.databinding.ItemLiveNewBinding
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.model.Data
import com.syrevo.app.android.utilities.ViewUtils
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas

class AllLivesCurrentAdapter(private val context: Context, private var liveSessionList: List<Data>?,
                          private val liveAdapterOnClick: AllLivesPositionLambda) :
    RecyclerView.Adapter<LiveAstrologerViewHolder>() {

    /**
     * One surface is shared by every row, and each call to setupRemoteSurface replaces it, so the
     * remote stream shows in the most recently bound active row.
     */
    private var surface: SurfaceView? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveAstrologerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemLiveNewBinding.inflate(inflater, parent, false)
        return LiveAstrologerViewHolder(binding, liveAdapterOnClick)
    }

    /**
     * Call this before active rows bind, because onBindViewHolder passes whatever surface is
     * current, null included; if rtcEngine is null the view is still created but no stream is
     * attached to it.
     */
    fun setupRemoteSurface(uid: Int, ac: ApplicationClass) {
        this.surface = RtcEngine.CreateRendererView(ac.baseContext)
        ac.rtcEngine?.setupRemoteVideo(VideoCanvas(this.surface, 1, uid))
    }

    /** Shows a new list of live sessions. */
    fun updateList(list: List<Data>?) {
        liveSessionList = list
        notifyDataSetChanged()
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int = liveSessionList?.size ?: 0

    override fun onBindViewHolder(holder: LiveAstrologerViewHolder, position: Int) {
        val liveSession = liveSessionList?.get(position)
        // A null session or URL yields the text "null" through toString().
        ViewUtils.loadImageResized(holder.ivAstroProfile,liveSession?.astroImageUrl.toString(),context)
        holder.tvAstroName.text = liveSession?.astrogyanName
        holder.tvAstroName.isSelected = true
        // Active sessions show the remote video, others the profile picture and name
        if (liveSession?.active == true) {
            (this.surface?.parent as? ViewGroup)?.removeView(this.surface)
            // The lines above take the surface out of its previous parent, because a view can have
            // only one parent; a null uid becomes 0.
            holder.liveVideoGridLayout.showUserVideo(liveSession.uid ?: 0, this.surface)
            holder.liveVideoGridLayout.visible()
            holder.ivAstroProfile.gone()
            holder.tvAstroName.gone()
        } else {
            holder.liveVideoGridLayout.hideUserVideo(liveSession?.uid ?: 0)
            holder.liveVideoGridLayout.gone()
            holder.ivAstroProfile.visible()
            holder.tvAstroName.visible()
        }
    }
}
