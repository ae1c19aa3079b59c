/*
 * Shows a row of user profile pictures in a RecyclerView, one item per NewLiveUserInfo in the list
 * it is given. Each bound view is first reset to a default profile drawable, then handed to
 * loadImgProfile100 when the user has a picture.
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
import com.syrevo.app.android.liveAgora.pojo.NewLiveUserInfo
import com.syrevo.app.android.utilities.loadImgProfile100

class NewUserPicsAdapter(
    val context: Context?,
    private val userInfoList: ArrayList<NewLiveUserInfo>
) : RecyclerView.Adapter<NewUserPicsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLiveSessionUserPicsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Cancels any Glide load still tied to this recycled view, so a slow request for an
        // earlier row cannot replace the picture set for this one.
        Glide.with(holder.image.context.applicationContext).clear(holder.image)
        holder.image.setImageResource(R.drawable.ic_profile)
        // A null or empty user_pic leaves the default drawable in place; a non-empty one with a
        // null context throws at context!!.
        userInfoList[position].user_pic?.let {
            if (it.isNotEmpty())
                holder.image.loadImgProfile100(userInfoList[position].user_pic!!, context!!)
        }
    }

    override fun getItemCount(): Int {
        // The count reads the list directly, so callers that change the list must notify the
        // adapter.
        return userInfoList.size
    }

    class ViewHolder(itemLiveSessionUserPicsBinding: ItemLiveSessionUserPicsBinding) :
        RecyclerView.ViewHolder(itemLiveSessionUserPicsBinding.root) {
        val image: ImageView = itemLiveSessionUserPicsBinding.ivUserPics
    }
}
