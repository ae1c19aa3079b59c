/*
 * Shows the users in a ranked list, one item_live_gift_user row per entry of data, and marks each
 * row by its position. The first two rows show a drawable badge, and every later row shows its
 * 1-based rank as text. Each row also shows the capitalized user name, the coin amount after a
 * rupee sign, and the user picture or a default profile drawable. getItemCount dereferences data
 * with !!, so data must be non-null. Rows 0 and 1 and every picture load also force context with
 * !!.
 */
package com.syrevo.app.android.live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syrevo.app.android.R
import com.syrevo.app.android.liveAgora.pojo.UsersData
import com.syrevo.app.android.utilities.invisible
import com.syrevo.app.android.utilities.loadImg
import com.syrevo.app.android.utilities.visible
import de.hdodenhof.circleimageview.CircleImageView

class UsersListAdapter(
    val context: Context?,
    val data: ArrayList<UsersData>?
) : RecyclerView.Adapter<UsersListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_live_gift_user, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each branch sets both views' visibility because holders are recycled; otherwise a reused
        // row could show a stale badge and number together. From position 2 on the text is
        // position + 1, so position 2 shows 3.
        when (position) {
            0 -> {
                holder.pos_tv.invisible()
                holder.ivposi.visible()
                holder.ivposi.loadImg(R.drawable.ic_ranking, context!!.applicationContext)

            }
            1 -> {
                holder.pos_tv.invisible()
                holder.ivposi.visible()
                holder.ivposi.loadImg(R.drawable.ic_trophy, context!!.applicationContext)

            }

            else -> {
                holder.ivposi.invisible()
                holder.pos_tv.visible()
                holder.pos_tv.text = (position + 1).toString()
            }

        }

        // A null user or name gives an empty string, and capitalize upper-cases only the first
        // character.
        holder.tvUserName.text = (data?.get(position)?.userName?.capitalize() ?: "")
        holder.tvAmount.text = "\u20B9" + data?.get(position)?.paidPriceInCoin!!
        // An empty or null image skips loading and shows the default picture.
        if (!data?.get(position)?.userImage.isNullOrEmpty()) {
            holder.ivUserPic.loadImg(data?.get(position)?.userImage!!, context!!.applicationContext)
        } else {
            // Clearing Glide cancels any pending load on this recycled view, so an earlier user's
            // picture cannot arrive after the default is set.
            Glide.with(context!!.applicationContext).clear(holder.ivUserPic)
            holder.ivUserPic.setImageResource(R.drawable.ic_profile)
        }
    }

    override fun getItemCount(): Int {

        return data?.size!!
    }

    /**
     * Looks up the five row views once for each inflated layout; a missing id makes the !! throw
     * at creation.
     */
    class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val tvUserName: TextView = mView.findViewById<TextView>(R.id.tvUserName)!!
        val ivUserPic: CircleImageView = mView.findViewById<CircleImageView>(R.id.ivUserPic)!!
        val tvAmount: TextView = mView.findViewById<TextView>(R.id.tvAmount)!!
        var ivposi: CircleImageView = mView.findViewById<CircleImageView>(R.id.ivposi)!!
        val pos_tv: TextView = mView.findViewById<TextView>(R.id.pos_tv)!!
    }
}
