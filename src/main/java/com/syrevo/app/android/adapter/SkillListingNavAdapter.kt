/*
 * Shows the same skill list as SkillListingAdapter, but inside a Fragment: each row has a name, an
 * optional icon and a selected or unselected background driven by index. A tap passes the row
 * position, not a skill id, to onClickSkill on the host when it is a CallBottomNavFragment or
 * ChatBottomNavFragment. It then marks that row selected and redraws the list. selectedListItem
 * sets index back to -1, so no row is highlighted. Binding uses requireContext and
 * requireActivity, which throw unless the fragment is attached.
 */
package com.syrevo.app.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.R
import com.syrevo.app.android.fragments.CallBottomNavFragment
import com.syrevo.app.android.fragments.ChatBottomNavFragment
import com.syrevo.app.android.model.DataSkill
import com.syrevo.app.android.utilities.loadIm

class SkillListingNavAdapter(
    val context: Fragment, val data: List<DataSkill>
) : RecyclerView.Adapter<SkillListingNavAdapter.ViewHolder>() {
    /**
     * Holds -1 when no row is selected; otherwise it holds the last tapped position.
     */
    var index = -1

    class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val skill_img: ImageView
        val title: TextView
        val mcav_ll : LinearLayout

        init {
            skill_img = mView.findViewById<ImageView>(R.id.skill_img)!!
            title = mView.findViewById<TextView>(R.id.title)!!
            mcav_ll = mView.findViewById<LinearLayout>(R.id.mcav_ll)!!
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_skill_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = data[position].name

        // Setting the background in both branches keeps recycled rows from carrying a stale
        // highlight.
        if (index == position) {
            holder.mcav_ll.background = ContextCompat.getDrawable(context.requireContext(), R.drawable.skill_selected_bg)
        } else {
            holder.mcav_ll.background = ContextCompat.getDrawable(context.requireContext(), R.drawable.skill_unselected_bg)
        }

        // Rows without an icon URL skip image loading and show no image.
        if(data[position].iconImageUrl != null)
        holder.skill_img.loadIm(data[position].iconImageUrl!!, context.requireActivity())
        else
        holder.skill_img.setImageDrawable(null)

        holder.itemView.setOnClickListener {
            if (context is CallBottomNavFragment) {
                (context as CallBottomNavFragment).onClickSkill(position)
            }else if(context is ChatBottomNavFragment){
                (context as ChatBottomNavFragment).onClickSkill(position)
            }
            // Any other host still gets the highlight, since index is set outside the type checks.
            index = position

            notifyDataSetChanged()
        }
    }

    fun selectedListItem(position: Int) {
        index = -1
        notifyDataSetChanged()
    }
}
