/*
 * Shows each UserInfo in the list as a circular avatar in a RecyclerView, loading its imageUrl
 * with loadImg. Tapping any avatar asks NewLiveActivity to open its users list, whichever row was
 * tapped.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.syrevo.app.android.R
import com.syrevo.app.android.live.activities.NewLiveActivity
import com.syrevo.app.android.live.pojo.UserInfo
import com.syrevo.app.android.utilities.loadImg

import de.hdodenhof.circleimageview.CircleImageView

class UserPicsAdapter(val context: Context?, val userInfoList: ArrayList<UserInfo>, val liveAct: NewLiveActivity) : RecyclerView.Adapter<UserPicsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_user_pics, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = userInfoList[position]
        // context must be non-null by bind time, or the !! throws here.
        holder.image.loadImg(info.imageUrl, context!!)

        holder.image.setOnClickListener {
            // Skipped while the activity is finishing, so no list opens during teardown.
            if (!liveAct.isFinishing) {
                liveAct.callUsersList()
            }
        }
    }

    override fun getItemCount() = userInfoList.size

    class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        /**
         * The !! throws when the inflated layout has no ivUserPics view.
         */
        val image: ImageView = mView.findViewById<CircleImageView>(R.id.ivUserPics)!!
    }
}
