/*
 * Binds live-chat messages to RecyclerView rows, turning a few marker texts into readable phrases
 * and showing a gift layout and a follower label on some rows. The chat list is held by reference,
 * so the caller and this adapter share it, and remove() changes it later through a delayed handler
 * post. initIdsList and initFollowsIdsList store id lists, and onBindViewHolder checks each
 * message's userId against them. A message counts as the user's own when its userId matches
 * "user_id" from SharedPreferenceUtil. Row taps go to messageClick with the row's adapter
 * position, except on the first row.
 */
package com.syrevo.app.android.liveAgora.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ItemLiveChatBinding
import com.syrevo.app.android.liveAgora.pojo.ChatMessage
import com.syrevo.app.android.utilities.OnBottomReachedListener
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.invisible
import com.syrevo.app.android.utilities.loadImgProfile
import com.syrevo.app.android.utilities.loadImgProfile100
import com.syrevo.app.android.utilities.visible

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

class ChatAdapter(
    var chat: ArrayList<ChatMessage?>,
    var userId: String,
    var astroName: String,
    var context: Context,
    var messageClick: (Int) -> Unit
) : RecyclerView.Adapter<ChatAdapter.ViewHolder>() {
    var onBottomReachedListener: OnBottomReachedListener? = null
    val sharedPreferences: SharedPreferenceUtil? = SharedPreferenceUtil(context)
    /**
     * Null until initIdsList runs. Rows whose sender id is in this list show the gift layout.
     */
    var userIdArr: ArrayList<String>? = null
    /**
     * Null until initFollowsIdsList runs. Rows whose sender id is in this list show the follower
     * label.
     */
    var userIdFollowArr: ArrayList<String>? = null
    private var drawablePic = 0
    /**
     * Placeholder symbols for senders without a picture, picked by row parity.
     */
    private var randomImageArr = arrayOf(R.drawable.ic_swastik, R.drawable.ic_omm_symbol)

    inner class ViewHolder(
        itemLiveChatBinding: ItemLiveChatBinding,
        messageClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(itemLiveChatBinding.root) {
        var messageText: TextView = itemLiveChatBinding.messageText
        var messageUser: TextView = itemLiveChatBinding.messageUser
        var messageTime: TextView = itemLiveChatBinding.messageTime
        var tvIsFollower: TextView = itemLiveChatBinding.tvIsFollower
        var ivReport: AppCompatImageView = itemLiveChatBinding.ivReport
        var rlGift: RelativeLayout = itemLiveChatBinding.rlGift
        var ivUserPic: CircleImageView = itemLiveChatBinding.userImg

        init {
            itemView.setOnClickListener {
                // absoluteAdapterPosition is -1 (NO_POSITION) while the holder is detached or
                // being removed, so this test drops those taps as well as taps on row 0.
                if (absoluteAdapterPosition>0) {
                    messageClick(absoluteAdapterPosition)
                }
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemLiveChatBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding, messageClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = chat[position]
        // Read again on every bind and compared with the message's userId. The userId constructor
        // parameter plays no part in this comparison.
        val location = sharedPreferences?.getString("user_id", "")
        val isSender = location == chat[position]?.userId

        // The gift layout shows only when the list is set, not empty, and holds the sender's id.
        // Otherwise invisible() hides it but keeps its space in the row.
        if (userIdArr != null) {
            if (userIdArr!!.size > 0) {
                if (userIdArr!!.contains(item!!.userId)) {
                    holder.rlGift.visible()
                } else {
                    holder.rlGift.invisible()
                }
            } else {
                holder.rlGift.invisible()
            }
        } else {
            holder.rlGift.invisible()
        }

        // The report icon appears only on other people's messages whose userName is non-null and
        // does not contain "Visitor". The check is a case-sensitive substring match.
        if (!isSender) {
            val userName = item?.userName
            if (userName != null && !userName.contains("Visitor")) {
                holder.ivReport.visible()
            } else {
                holder.ivReport.invisible()
            }
        } else {
            holder.ivReport.invisible()
        }


        // Marker texts are matched ignoring case, so "logged_in" also becomes "has joined". Any
        // other text, including null, is shown as it is.
        if (item?.messageText.equals("Logged_IN", ignoreCase = true)) {
            holder.messageText.text = "has joined"
        } else if (item?.messageText.equals("is_sent_gift", ignoreCase = true)) {
            holder.messageText.text = "has sent a gift"
        } else if (item?.messageText.equals("type_is_follow_astro", ignoreCase = true)) {
            // The same follow marker reads in the second person only on the user's own message.
            if (isSender) {
                holder.messageText.text = "You started following $astroName"
            } else {
                holder.messageText.text = "Started following $astroName"
            }
        } else if (item?.messageText.equals("DECLINE_LIVE_VOICE_CALL", ignoreCase = true)) {
            holder.messageText.text = "Decline"
        } else {
            holder.messageText.text = item?.messageText
        }

        holder.messageUser.text = item?.userName
        val itemUserPic = item?.userPic.orEmpty()
        // orEmpty() turns a null URL into an empty one, so both null and empty URLs take the
        // placeholder branch.
        if (itemUserPic != "") {
            loadImgProfile100(holder.ivUserPic, itemUserPic, context.applicationContext)
        } else {
            // No picture: alternate between the two placeholder symbols
            if (position % 2 == 0) {
                // For example, row 4 gets ic_swastik and row 3 gets ic_omm_symbol.
                drawablePic = randomImageArr[0]
                loadImgProfile(holder.ivUserPic, drawablePic, context.applicationContext)
            } else {
                drawablePic = randomImageArr[1]
                loadImgProfile(holder.ivUserPic, drawablePic, context.applicationContext)
            }
        }

        // Unlike the gift layout, the follower label uses gone(), so a row without it takes no
        // space for it.
        if (userIdFollowArr != null) {
            if (userIdFollowArr!!.size > 0) {
                if (userIdFollowArr!!.contains(item!!.userId)) {
                    holder.tvIsFollower.visible()
                } else {
                    holder.tvIsFollower.gone()
                }
            } else {
                holder.tvIsFollower.gone()
            }
        } else {
            holder.tvIsFollower.gone()
        }



        // Day-first date with a 24-hour clock and seconds in brackets. A null message at this
        // position throws here.
        holder.messageTime.text =
            DateFormat.format("dd-MM-yyyy (HH:mm:ss)", chat[position]!!.messageTime)
    }

    override fun getItemCount(): Int {
        return chat.size
    }

    fun setBottomReachedListener(onBottomReachedListener: OnBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener
    }

    fun remove(position: Int) {
        // Needs a Looper on the calling thread, since myLooper()!! throws without one. The message
        // is taken now and looked up again after 4000 ms, so it is removed wherever it then sits.
        val message = chat.getOrNull(position) ?: return
        Handler(Looper.myLooper()!!).postDelayed({
            // The lookup uses identity (===), so an equal but different message object is left
            // alone. If the message has already left the list, nothing is removed and no notify is
            // sent.
            val index = chat.indexOfFirst { it === message }
            if (index >= 0) {
                chat.removeAt(index)
                notifyItemRemoved(index)
            }
        }, 4000)
    }

    /**
     * Only the last row is rebound. Other visible rows keep their old gift layout state until
     * RecyclerView binds them again.
     */
    fun initIdsList(userIdArr: ArrayList<String>) {
        this.userIdArr = userIdArr
        notifyItemChanged(chat.size - 1)
    }

    /**
     * Works like initIdsList, but for the follower label, with the same last-row-only refresh.
     */
    fun initFollowsIdsList(userIdArr: ArrayList<String>) {
        this.userIdFollowArr = userIdArr
        notifyItemChanged(chat.size - 1)
    }
}
