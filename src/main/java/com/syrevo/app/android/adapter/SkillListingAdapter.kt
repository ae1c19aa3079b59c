/*
 * Shows skills in a RecyclerView, each row with a name, an icon and a background that marks one
 * row as selected. The adapter keeps the selected row in index. A tap reads typee from the hosting
 * BaseActivity. When typee is "call" or "chat" and the host is the matching activity, the tap
 * passes the skill id to onClickSkill and then calls removeAll. It then stores the tapped position
 * and redraws every row, so only that row gets the selected background. selectedItem puts index
 * back to -1, which clears the highlight.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.CallAstrologerActivity
import com.syrevo.app.android.activities.ChatAstrologerActivity
import com.syrevo.app.android.model.DataSkill
import com.syrevo.app.android.utilities.loadIm

class SkillListingAdapter(
    val context: Context, val data: List<DataSkill>
) : RecyclerView.Adapter<SkillListingAdapter.ViewHolder>() {
    /**
     * Position of the highlighted row; -1 matches no position, so no row is highlighted until a
     * tap or after selectedItem.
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
        holder.skill_img.loadIm(data[position].iconImageUrl!!, context.applicationContext)

        // Both branches set a background, so a recycled view never keeps the highlight of the row
        // it showed before.
        if (index == position) {
            holder.mcav_ll.background = ContextCompat.getDrawable(context, R.drawable.skill_selected_bg)
        } else {
            holder.mcav_ll.background = ContextCompat.getDrawable(context, R.drawable.skill_unselected_bg)
        }

        holder.itemView.setOnClickListener {

            val typee = (context as BaseActivity).typee
            if (typee == "call") {
                if (context is CallAstrologerActivity) {
                    (context as CallAstrologerActivity).onClickSkill(data[position].id!!)
                    (context as CallAstrologerActivity).removeAll()
                }
            }else if(typee == "chat") {
                if (context is ChatAstrologerActivity) {
                    (context as ChatAstrologerActivity).onClickSkill(data[position].id!!)
                    (context as ChatAstrologerActivity).removeAll()
                }
            }
            // Set after the host callbacks run; notifyDataSetChanged then rebinds all rows so the
            // previously selected row loses its highlight.
            index = position
            notifyDataSetChanged()
        }
    }

    fun selectedItem(postion : Int) {
        index = -1
        notifyDataSetChanged()
    }
}
