/*
 * Renders live-stream chat messages, turning event codes into readable text and marking the
 * current user's own messages. Each bind reads the logged-in user id from shared preferences and
 * compares it with the message's user_id. That result picks the follow wording and decides whether
 * the report icon can show. Rows without a picture get one of two drawables by position parity,
 * and tapping a row passes its position to messageClick, except for the first row.
 */
package com.syrevo.app.android.liveAgora.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ItemLiveChatBinding
import com.syrevo.app.android.liveAgora.pojo.NewLiveChatMessage
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.invisible
import com.syrevo.app.android.utilities.loadImgProfile
import com.syrevo.app.android.utilities.loadImgProfile100
import com.syrevo.app.android.utilities.visible
import de.hdodenhof.circleimageview.CircleImageView

class NewLiveChatAdapter(private val context: Context, private val astroName: String?, private val chatMessagesListing: ArrayList<NewLiveChatMessage>, val messageClick:(Int)->Unit) :
    RecyclerView.Adapter<NewLiveChatAdapter.ViewHolder>() {
    private var drawablePic = 0
    private var randomImageArr: Array<Int> =
        arrayOf<Int>(R.drawable.ic_swastik, R.drawable.ic_omm_symbol)
    /**
     * Holds the message being bound; each onBindViewHolder call overwrites it, so it only reflects
     * the most recently bound row.
     */
    var chatMessage: NewLiveChatMessage? = null
    val sharedPreferences = SharedPreferenceUtil(context)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            ItemLiveChatBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),messageClick
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        chatMessage = chatMessagesListing[position]

        val loggedUserId = sharedPreferences.getString("user_id", "")

        // True when the message's user_id equals the stored user id, meaning the message is the
        // current user's own.
        val isVisible = loggedUserId == chatMessage?.user_id

        //Gift Image show
        if (chatMessage?.gift_sent == true){
            holder.rlGift.visible()

        } else {
            holder.rlGift.invisible()
        }

        if (chatMessage?.follow_status == true){
            holder.tvIsFollower.visible()
        } else {
            // Unlike the gift and report views, the follower tag is removed from the layout, so
            // the row closes the gap it would take.
            holder.tvIsFollower.gone()
        }

        if (!isVisible){
            val checkName = chatMessage?.user_name
            // The report icon appears only for other users whose name is known and doesn't contain
            // "Visitor"; for example, "Visitor12" gets no icon.
            if (checkName != null && !checkName.contains("Visitor")){
                holder.ivReport.visible()
            } else {
                holder.ivReport.invisible()
            }

        } else {
            holder.ivReport.invisible()
        }



        Log.e("message3", "${chatMessage?.message}")
        // Known event codes are compared case-insensitively, so "logged_in" also maps to "has
        // joined"; any other text is shown as sent.
        if (chatMessage?.message.equals("Logged_IN",true)) {
            holder.messageText.text = "has joined"

        } else if (chatMessage?.message.equals("is_sent_gift",true)){
            holder.messageText.text = "has sent a gift"

        } else if (chatMessage?.message.equals("type_is_follow_astro",true)){
            if (isVisible){
                holder.messageText.text = "You started following $astroName"
            } else {
                holder.messageText.text = "Started following $astroName"
            }

        }
        else if (chatMessage?.message.equals("DECLINE_LIVE_VOICE_CALL",true)){
            holder.messageText.text = "Decline"

        } else {
            holder.messageText.text =  chatMessage?.message
        }


        holder.messageUser.text = chatMessage?.user_name

        val imagePic = chatMessage?.user_pic?: ""
        if (imagePic == "") {
            // Even positions get the first drawable and odd ones the second, so position 3 gets
            // R.drawable.ic_omm_symbol and adjacent rows without pictures alternate.
            if ((position%2)==0){
                drawablePic = randomImageArr.get(0);
                holder.ivUserPic.loadImgProfile(drawablePic, context.applicationContext)
            } else {
                drawablePic = randomImageArr.get(1);
                holder.ivUserPic.loadImgProfile(drawablePic, context.applicationContext)
            }
        } else {
            holder.ivUserPic.loadImgProfile100(chatMessage?.user_pic.toString(), context.applicationContext)
        }


    }

    override fun getItemCount(): Int {
        return chatMessagesListing.size
    }

    class ViewHolder(itemLiveChatBinding: ItemLiveChatBinding, messageClick: (Int) -> Unit) : RecyclerView.ViewHolder(itemLiveChatBinding.root) {

        var messageText: TextView = itemLiveChatBinding.messageText
        var messageUser: TextView = itemLiveChatBinding.messageUser
        var messageTime: TextView = itemLiveChatBinding.messageTime
        var tvIsFollower: TextView = itemLiveChatBinding.tvIsFollower
        var ivReport: AppCompatImageView = itemLiveChatBinding.ivReport
        var rlGift: RelativeLayout = itemLiveChatBinding.rlGift
        var ivUserPic: CircleImageView = itemLiveChatBinding.userImg
        init {
            itemView.setOnClickListener {
                // The listener is set once per holder, so it reads the position at tap time; this
                // check skips the first row and also NO_POSITION (-1) for a row being removed.
                if (absoluteAdapterPosition > 0){
                    messageClick.invoke(absoluteAdapterPosition)
                }
            }
        }
    }


}
