/*
 * Binds a received audio message row: the file name, a card colour showing whether the adapter
 * marks it as playing, a play button routed back through the adapter, and an optional avatar and
 * time. The companion function forwards a click to onAudioMessageClicked with the holder's play
 * icon and the sender type "other".
 */
package com.syrevo.app.android.chat.adapter

import androidx.core.content.ContextCompat
import com.library.extensions.gone
import com.library.extensions.visible
import com.sendbird.android.message.FileMessage
import com.syrevo.app.android.R
import com.syrevo.app.android.chat.utils.ChatDateUtils
import com.syrevo.app.android.databinding.ChatReceiveAudioBinding
import com.syrevo.app.android.utilities.ViewUtils

class OtherAudioViewHolder(private val adapter: ChatMessageAdapter, private val binding: ChatReceiveAudioBinding) :
    BaseChatViewHolder(adapter, binding) {
    companion object {
        @JvmStatic
        fun playOtherAudio(
            adapter: ChatMessageAdapter,
            message: FileMessage,
            holder: OtherAudioViewHolder,
            adapterPosition: Int,
        ) {
            adapter.onAudioMessageClicked(
                message,
                holder.binding.ivPlayAudio,
                adapterPosition,
                "other"
            )
        }
    }
    /**
     * Bind an incoming audio message.
     * Shows receiver's avatar/time only when needed.
     */
    fun bindOtherAudioMessage(
        message: FileMessage,
        showProfile: Boolean,
        showTime: Boolean,
        adapterPosition: Int
    ) {
        binding.tvFileName.text = message.name

        // A message missing from the playback map counts as not playing.
        val isPlaying = adapter.getPlaybackStatesMap()[message.messageId] ?: false

        val color = if (isPlaying) {
            ContextCompat.getColor(binding.root.context, R.color.green_dark_more_audio)
        } else {
            ContextCompat.getColor(binding.root.context, R.color.groupChatBubbleOther)
        }

        binding.cvAudioMessageOther.setCardBackgroundColor(color)
        // Play button click
        binding.ivPlayAudio.setOnClickListener {
            playOtherAudio(adapter, message, this, adapterPosition)
        }



        // Receiver avatar
        if (showProfile) {
            ViewUtils.loadProfileImage(
                binding.chatBubbleReceiveProfile,
                message.sender?.profileImageUrl.toString(),
                binding.chatBubbleReceiveProfile.context
            )
            binding.chatBubbleReceiveProfile.visible()
        } else {
            binding.chatBubbleReceiveProfile.gone()
        }

        // Timestamp
        if (showTime) {
            binding.textviewTime.text = ChatDateUtils.formatTime(message.createdAt)
            binding.textviewTime.visible()
        } else {
            binding.textviewTime.gone()
        }
    }
}
