/*
 * Binds a sent audio message row whose controls depend on send status. A succeeded message gets a
 * play button, a receipt icon and an optional time, and a pending one gets a progress indicator.
 * Any other status gets an error button that hands the failed message to MessageClickListener. The
 * card colour follows the adapter's playback map, as in the received row, and the companion
 * function forwards clicks to onAudioMessageClicked.
 */
package com.syrevo.app.android.chat.adapter

import androidx.core.content.ContextCompat
import com.library.extensions.gone
import com.library.extensions.visible
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.SendStatus
import com.syrevo.app.android.R
import com.syrevo.app.android.chat.utils.ChatDateUtils
import com.syrevo.app.android.databinding.ChatMediaItemBinding

class SentAudioViewHolder(
    private val adapter: ChatMessageAdapter,
    private val binding: ChatMediaItemBinding
) : BaseChatViewHolder(adapter, binding) {

    companion object {
        @JvmStatic
        fun playSentAudio(
            adapter: ChatMessageAdapter,
            message: FileMessage,
            holder: SentAudioViewHolder,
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

    fun bindSentAudioMessage(
        message: FileMessage,
        showTime: Boolean,
        adapterPosition: Int,
        deliveryReceipt: Boolean,
        readReceipt: Boolean
    ) {

        binding.tvFileName.text = message.name

        // A message missing from the map counts as not playing.
        val isPlaying = adapter.getPlaybackStatesMap()[message.messageId] ?: false

        val color = if (isPlaying) {
            ContextCompat.getColor(binding.root.context, R.color.orange_dark_more_audio)
        } else {
            ContextCompat.getColor(binding.root.context, R.color.orange)
        }

        binding.cvAudioMessage.setCardBackgroundColor(color)

        if (message.sendingStatus == SendStatus.SUCCEEDED) {

            // Play button for sent audio
            binding.ivPlayAudio.setOnClickListener {
                playSentAudio(adapter, message, this, adapterPosition)
            }


            // delivery status
            binding.deliveryStatus.visible()
            // Read outranks delivered, which outranks sent: readReceipt true gives icon_read
            // whatever deliveryReceipt is, and false with deliveryReceipt true gives
            // icon_delivered.
            val imageResId = when {
                readReceipt -> R.drawable.icon_read
                deliveryReceipt && deliveryReceipt -> R.drawable.icon_delivered
                else -> R.drawable.icon_sent
            }
            binding.deliveryStatus.setImageResource(imageResId)

            // Clears the pending and error indicators that a reused holder may still show.
            binding.progressImageSend.gone()
            binding.chatImageErrorButton.gone()

            // Time tag
            if (showTime) {
                binding.textviewTime.text = ChatDateUtils.formatTime(message.createdAt)
                binding.textviewTime.visible()
            } else binding.textviewTime.gone()

        } else {

            // The date tag, time and receipt stay hidden until the send succeeds.
            binding.dateTagView.gone()
            binding.textviewTime.gone()
            binding.deliveryStatus.gone()
            // Removes a listener left from an earlier succeeded bind, so an unsent file cannot be
            // played.
            binding.ivPlayAudio.setOnClickListener(null)

            if (message.sendingStatus == SendStatus.PENDING) {
                binding.progressImageSend.visible()
                binding.chatImageErrorButton.gone()
            } else {
                binding.progressImageSend.gone()
                binding.chatImageErrorButton.visible()
                // The listener receives the failed message with mode 0.
                binding.chatImageErrorButton.setOnClickListener(
                    MessageClickListener(
                        adapter,
                        message,
                        0
                    )
                )
            }
        }
    }
}
