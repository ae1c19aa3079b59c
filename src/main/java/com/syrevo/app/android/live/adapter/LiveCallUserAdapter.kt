/*
 * Lists the users tied to a live call as tiles with a picture and a name, and plays a ripple
 * animation around each one whose status is ACCEPTED. Each tile shows the user's picture if a URL
 * is set, and the app launcher icon otherwise.
 */
package com.syrevo.app.android.live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.syrevo.app.android.R
import com.syrevo.app.android.live.fragment.NewChatFragment
import com.syrevo.app.android.model.OrderData
import com.syrevo.app.android.utilities.invisible
import com.syrevo.app.android.utilities.loadImg
import com.syrevo.app.android.utilities.visible

class LiveCallUserAdapter(
    val context: Context?,
    val userInfoList: List<OrderData>,
    val newChatFragment: NewChatFragment): RecyclerView.Adapter<LiveCallUserAdapter.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_live_call_user_pics, parent, false)
        return ViewHolder(view)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item =  userInfoList[position]
        val tvLiveUserName = holder.tvLiveUserName
        tvLiveUserName.visible()
        // The comparison is exact and case-sensitive, and any other status hides the ripple while
        // keeping its space.
        if (item.status == "ACCEPTED") {
            holder.ripple.visible()
        }else{
            holder.ripple.invisible()
        }
        // A null or empty URL falls back to the launcher icon; when a URL is present, context must
        // be non-null or the !! throws.
        if (item.userProfilePicUrl!= null && item.userProfilePicUrl!! != ""){
            holder.image.loadImg(item.userProfilePicUrl!!, context!!)
        }else{
            holder.image.setImageResource(R.mipmap.syrevo_launcher)
        }
        holder.tvLiveUserName.text = item.userName
        // A TextView has to be selected before a marquee ellipsize can scroll, if the layout sets
        // one, so long names can move.
        holder.tvLiveUserName.isSelected = true
    }
    override fun getItemCount(): Int {
        return userInfoList.size
    }
    /**
     * Looks up the tile's views once when the holder is created, so binding only sets their
     * content.
     */
    class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val image: ImageView = mView.findViewById<ImageView>(R.id.ivUserPics)!!
        val ripple: LottieAnimationView = mView.findViewById<LottieAnimationView>(R.id.ripple)!!
        val tvLiveUserName = mView.findViewById<TextView>(R.id.tvLiveUserName)!!
    }
}
