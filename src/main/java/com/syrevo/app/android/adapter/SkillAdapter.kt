/*
 * Displays a list of skill keys as rows with an icon and a label. Resource arrays loaded once at
 * construction map each key to a localized label and a drawable by a shared index. The key is
 * matched against an entry of skill_array_for_match, and the same index picks the label from
 * skill_array and the icon from the drawable list.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ItemAstrologerSkillBinding
import com.syrevo.app.android.utilities.loadAppImg

class SkillAdapter(
    private val context: Context,
    private val astrologerSkillMap: List<String>?
) : RecyclerView.Adapter<SkillAdapter.ViewHolder>() {

    private var nameForMatch: Array<String>
    private var name: Array<String>
    private var layouts: IntArray

    init {
        nameForMatch = context.resources.getStringArray(R.array.skill_array_for_match)
        name = context.resources.getStringArray(R.array.skill_array)
        // Order matters here: the i-th drawable belongs to the i-th entry of both string arrays.
        // The bind loop indexes those arrays up to the drawable count, so each array needs at
        // least six entries.
        layouts = intArrayOf(
            R.drawable.ic_skill_finance,
            R.drawable.ic_skill_career,
            R.drawable.ic_skill_health,
            R.drawable.ic_skill_life,
            R.drawable.ic_skill_love,
            R.drawable.ic_skill_marriage,
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemAstrologerSkillBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The raw key is shown first and stays as the label when no match entry equals it exactly,
        // since the comparison is case-sensitive.
        holder.title.text = astrologerSkillMap?.get(position) ?: ""
        holder.title.isSelected = true
        for (i in layouts.indices) {
            val skillName = astrologerSkillMap?.get(position) ?: ""
            if (skillName == nameForMatch[i]) {
                holder.skillImg.loadAppImg(layouts[i], context)
                holder.title.text = name[i]
            }
        }
    }

    override fun getItemCount(): Int {
        return astrologerSkillMap?.size ?: 0
    }

    class ViewHolder(val binding: ItemAstrologerSkillBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val skillImg: ImageView = binding.skillImg
        val title: TextView = binding.title


    }
}
