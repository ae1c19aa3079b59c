/*
 * Shows a single row holding a VideoView that plays the video at videoUrl with standard media
 * controls. The video starts again each time it finishes, so it loops.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.VideoView

import androidx.recyclerview.widget.RecyclerView

import com.syrevo.app.android.databinding.ItemPujaPhotoAdapterBinding

class PujaPhotoAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Parsed on each bind, so a new value takes effect only when the row is bound again.
     */
    var videoUrl = "https://media.geeksforgeeks.org/wp-content/uploads/20201217192146/Screenrecorder-2020-12-17-19-17-36-828.mp4?_=1"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemPujaPhotoAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Each bind builds a new MediaController that is anchored to this VideoView and drives it. The
     * completion listener calls start again to loop; nothing here starts the first playback.
     */
    override fun onBindViewHolder(mHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = mHolder as ViewHolder

        val uri = Uri.parse(videoUrl)
        holder.ivpic.setVideoURI(uri)
        val mediaController = MediaController(context)
        mediaController.setAnchorView(holder.ivpic)

        mediaController.setMediaPlayer(holder.ivpic)
        holder.ivpic.setMediaController(mediaController)
        holder.ivpic.setOnCompletionListener {
            holder.ivpic.start()
        }
    }

    /**
     * The adapter always has exactly one row.
     */
    override fun getItemCount(): Int {
        return 1
    }

    inner class ViewHolder(val binding: ItemPujaPhotoAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val ivpic: VideoView = binding.ivPic
    }
}
