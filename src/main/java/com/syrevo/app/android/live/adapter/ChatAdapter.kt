/*
 * Binds a list of chat messages into rows of a live chat, turning a few fixed control strings into
 * readable phrases and showing each sender's name, picture and a formatted timestamp. Two optional
 * id lists, set through initIdsList and initFollowsIdsList, decide for each row whether the gift
 * marker and the follower label appear, and each setter rebinds every row. remove deletes a
 * message after a delay, and the deletion runs on the looper of the thread that called it.
 */
package com.syrevo.app.android.live.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.R
import com.syrevo.app.android.live.pojo.NewChatMessage
import com.syrevo.app.android.utilities.OnBottomReachedListener
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.invisible
import com.syrevo.app.android.utilities.loadImg
import com.syrevo.app.android.utilities.visible
import de.hdodenhof.circleimageview.CircleImageView

class ChatAdapter(
                  var chat: ArrayList<NewChatMessage?>,
                  var userId: String,
                  var astroName: String,
                  var context: Context) :
    RecyclerView.Adapter<ChatAdapter.itemView>() {
    var onBottomReachedListener: OnBottomReachedListener? = null
    /**
     * Sender ids whose rows show the gift marker; while this is null or empty, every row hides it.
     */
    var userIdArr : ArrayList<String> ? = null
    /**
     * Sender ids whose rows show the follower label; while this is null or empty, every row hides
     * it.
     */
    var userIdFollowArr : ArrayList<String> ? = null
    private val randomImageArr = arrayOf(R.drawable.ic_swastik,R.drawable.ic_omm_symbol)
    private var drawablePic: Int= 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): itemView {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_live_chat, parent, false)

        return itemView(v)
    }

    override fun onBindViewHolder(holder: itemView, position: Int) {
        val chatMessage = chat[position]
        // Compared against the current user's id; only the follow phrase depends on it.
        val isMe = userId == chat[position]?.userId
        // The gift marker is made invisible rather than gone, so its space in the row stays
        // reserved.
        if (userIdArr!=null){
            if (userIdArr!!.size > 0){
                if (userIdArr!!.contains(chatMessage!!.userId)){
                    holder.rlGift.visible()
                }else{
                    holder.rlGift.invisible()
                }
            }else{ holder.rlGift.invisible() }
        }else{holder.rlGift.invisible()}

        // Matching ignores case, so "logged_in" also counts; a null message or text matches none
        // of the keys and falls to the last branch.
        if (chatMessage?.messageText.equals("Logged_IN", true)){
            holder.messageText.text = "has joined"
        }else if (chatMessage?.messageText.equals("is_sent_gift", true)){
            holder.messageText.text = "has sent a gift"
        }else if (chatMessage?.messageText.equals("type_is_follow_astro", true)){
            if (isMe){
                holder.messageText.text = "You started following $astroName"
            }else{
                holder.messageText.text = "Started following $astroName"
            }

        }else if (chatMessage?.messageText.equals("DECLINE_LIVE_VOICE_CALL", true)){
            holder.messageText.text = "Decline"
        }else {
            holder.messageText.text = chatMessage?.messageText
        }
        holder.messageUser.text = chatMessage?.userName
        holder.messageUser.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        // A null picture becomes "", so null and empty both take the placeholder branch.
        val image = chatMessage?.userPic ?:""
        if(image != "" ){
            holder.ivUserPic.loadImg(image, context.applicationContext)
        }else{
            // Without a picture, alternate between the two placeholder symbols
            if (position%2 ==0){
                // For example, row 4 gets ic_swastik and row 5 gets ic_omm_symbol, so a sender's
                // placeholder can change when rows shift.
                drawablePic = randomImageArr[0]
                holder.ivUserPic.loadImg(drawablePic, context.applicationContext)
            }else{
                drawablePic = randomImageArr[1]
                holder.ivUserPic.loadImg(drawablePic, context.applicationContext)
            }
        }
        // Unlike the gift marker, the follower label is made gone, so it takes no space when
        // hidden.
        if (userIdFollowArr!=null){
            if (userIdFollowArr!!.size > 0){
                if (userIdFollowArr!!.contains(chatMessage!!.userId)){
                    holder.tvIsFollower.visible()
                }else{
                    holder.tvIsFollower.gone()
                }
            }else{
                holder.tvIsFollower.gone()
            }
        }else{
            holder.tvIsFollower.gone()
        }
        // Gives day-month-year with 24-hour time in brackets; the entry at this position must be
        // non-null or the !! throws.
        holder.messageTime.text = DateFormat.format("dd-MM-yyyy (HH:mm:ss)", chat[position]!!.messageTime)
    }

    override fun getItemCount(): Int {
        return chat.size
    }

    fun setBottomReachedListener(onBottomReachedListener: OnBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener
    }

    // Removes the message at the given position after a 4 second delay
    fun remove(position: Int) {
        // remove must be called on a thread that has a looper, or the !! throws here.
        val handler = Handler(Looper.myLooper()!!)
        // The message itself is captured now, not the position, because the position can point
        // elsewhere after the delay.
        val item = chat[position]
        handler.postDelayed({
            // The message is fixed at call time, so after the delay that same message is
            // removed from wherever it sits by then, if it is still in the list.
            val index = chat.indexOfFirst { it === item }
            if (index >= 0) {
                chat.removeAt(index)
                // The index found after the delay is the one reported, which keeps the list and
                // the displayed rows in step.
                notifyItemRemoved(index)
            }
        }, 4000)
    }

    /**
     * Looks up each row's views once at creation; if the layout lacks any of these ids, inflation
     * fails with the !!.
     */
    inner class itemView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var messageText = itemView.findViewById<TextView>(R.id.message_text)!!
        var messageUser = itemView.findViewById<TextView>(R.id.message_user)!!
        var messageTime = itemView.findViewById<TextView>(R.id.message_time)!!
        var tvIsFollower = itemView.findViewById<TextView>(R.id.tvIsFollower)!!
        var rlGift = itemView.findViewById<RelativeLayout>(R.id.rlGift)!!
        var ivUserPic = itemView.findViewById<CircleImageView>(R.id.user_img)!!
        var rlParentMain = itemView.findViewById<RelativeLayout>(R.id.msg_container)!!
    }

    fun initIdsList(userIdArr : ArrayList<String>){
        this.userIdArr = userIdArr
        // The list is kept by reference and every row may change its marker, so all rows are
        // rebound.
        notifyDataSetChanged()
    }
    fun initFollowsIdsList(userIdArr : ArrayList<String>){
        this.userIdFollowArr = userIdArr
        // Works like initIdsList, but fills the follower list and rebinds every row.
        notifyDataSetChanged()
    }

}
