/*
 * Shows the users in a voice call as avatars with names, drawing a ripple only around users whose
 * order status is "ACCEPTED". Each bind sets every view from the current OrderData, so recycled
 * holders keep no state from earlier rows.
 */
package com.syrevo.app.android.liveAgora.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.extensions.invisible
import com.library.extensions.loadImageUrl
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.LiveUserRippleBinding
import com.syrevo.app.android.model.OrderData
import java.util.Locale

class VoiceCallUserAdapter(
    private val context: Context,
    private val userInfoList: List<OrderData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = userInfoList.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        with(holder as LiveUserPicViewHolder) {
            val user = userInfoList[position]
            tvLiveUserName.visible()
            // The match is exact and case-sensitive. Any other status, including "accepted", hides
            // the ripple with invisible, so the avatar keeps its place.
            if (user.status == "ACCEPTED")
                ripple.visible()
            else
                ripple.invisible()
            image.loadImageUrl(
                user.userProfilePicUrl ?: "",
                R.drawable.ic_profile,
                0.5F,
                200,
                200,
                image.context
            )
            // Only the first character is titlecased, so "ravi kumar" becomes "Ravi kumar".
            tvLiveUserName.text = user.userName.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
            // Selecting the TextView is what lets it scroll when its ellipsize mode is marquee.
            tvLiveUserName.isSelected = true
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            LiveUserRippleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return LiveUserPicViewHolder(binding)
    }


}
