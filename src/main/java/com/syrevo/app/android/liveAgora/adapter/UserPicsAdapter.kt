/*
 * Shows user profile pictures in a RecyclerView, one item per UserInfo in the list it is given,
 * using the same item layout as NewUserPicsAdapter. Binding resets each view to a default drawable
 * before passing any non-empty imageUrl to loadImgProfile100.
 */
package com.syrevo.app.android.liveAgora.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ItemLiveSessionUserPicsBinding
import com.syrevo.app.android.liveAgora.pojo.UserInfo
import com.syrevo.app.android.utilities.loadImgProfile100

class UserPicsAdapter(
    val context: Context?,
    private val userInfoList: ArrayList<UserInfo>
) : RecyclerView.Adapter<UserPicsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLiveSessionUserPicsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Clearing Glide first stops a pending load from a previous position landing on this
        // reused view after the new data is bound.
        Glide.with(holder.image.context.applicationContext).clear(holder.image)
        holder.image.setImageResource(R.drawable.ic_profile)
        // Only a non-null, non-empty imageUrl starts a load; otherwise ic_profile stays, and a URL
        // with a null context throws.
        userInfoList[position].imageUrl?.let {
            if (it.isNotEmpty())
                loadImgProfile100(
                    holder.image,
                    userInfoList[position].imageUrl!!,
                    context!!
                )
        }
        holder.image.setOnClickListener {
        }
    }

    override fun getItemCount(): Int {
        return userInfoList.size
    }

    class ViewHolder(itemLiveSessionUserPicsBinding: ItemLiveSessionUserPicsBinding) :
        RecyclerView.ViewHolder(itemLiveSessionUserPicsBinding.root) {
        val image: ImageView = itemLiveSessionUserPicsBinding.ivUserPics
    }
}
