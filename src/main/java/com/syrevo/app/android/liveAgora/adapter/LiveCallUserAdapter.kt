/*
 * Shows the users of a live voice session as RecyclerView rows, each with a picture, a name and a
 * ripple animation. Each bind reads the OrderData at its position in userInfoList, and the adapter
 * never changes that list. The ripple depends on the status field, the picture falls back to a
 * bundled drawable, and the name gets its first letter capitalised.
 */
package com.syrevo.app.android.liveAgora.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ItemLiveSessionVoiceCallBinding
import com.syrevo.app.android.model.OrderData
import com.syrevo.app.android.utilities.invisible
import com.syrevo.app.android.utilities.loadImgProfile100
import com.syrevo.app.android.utilities.visible

import java.util.Locale

class LiveCallUserAdapter(
    private val context: Context?,
    private val userInfoList: List<OrderData>
) : RecyclerView.Adapter<LiveCallUserAdapter.ViewHolder>() {


    class ViewHolder(itemLiveSessionVoiceCallBinding: ItemLiveSessionVoiceCallBinding) :
        RecyclerView.ViewHolder(itemLiveSessionVoiceCallBinding.root) {
            val image: ImageView = itemLiveSessionVoiceCallBinding.ivUserPics
            val ripple: LottieAnimationView = itemLiveSessionVoiceCallBinding.ripple
            val tvLiveUserName: TextView = itemLiveSessionVoiceCallBinding.tvLiveUserName
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLiveSessionVoiceCallBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val userData =  userInfoList[position]
        holder.tvLiveUserName.visible()
        // The ripple plays only for the exact, case-sensitive status "ACCEPTED". For any other
        // status it is made invisible but keeps its space.
        if(userData.status == "ACCEPTED"){
            holder.ripple.visible()
        } else {
            holder.ripple.invisible()
        }
        // Null or empty URLs fall back to ic_profile. context must be non-null whenever a URL is
        // present, because context!! throws otherwise.
        val userProfilePic = userData.userProfilePicUrl.orEmpty()
        if (userProfilePic != "") {
            holder.image.loadImgProfile100(userData.userProfilePicUrl, context!!)
        } else {
            holder.image.setImageResource(R.drawable.ic_profile)
        }


        // Only the first character changes, using the default locale, so "abc def" becomes "Abc
        // def".
        holder.tvLiveUserName.text = userData.userName.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
        holder.tvLiveUserName.isSelected = true


    }

    override fun getItemCount(): Int {
        return userInfoList.size
    }
}
