/*
 * Lists CheckBoxModel entries as check boxes whose checked state and text come straight from the
 * model at bind time. A tap on a row only reports its adapter position through selectedItem. For
 * the box to show a new state, the caller must change that model's isChecked and then notify the
 * adapter.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.databinding.ItemSkillLanguageNewBinding
import com.syrevo.app.android.model.CheckBoxModel

class SkillsLanguagesAdapter(
    private val context: Context,
    private val type: Int,
    private val language_array: ArrayList<CheckBoxModel>,
    private val selectedItem: (Int) -> Unit
) : RecyclerView.Adapter<SkillsLanguagesAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSkillLanguageNewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), selectedItem
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        holder.cbSelect.isChecked = language_array[position].isChecked
        holder.cbSelect.text = language_array[position].name

    }

    override fun getItemCount(): Int {
        return language_array.size
    }

    class ViewHolder(
        val binding: ItemSkillLanguageNewBinding,
        val selectedItem: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        val cbSelect: CheckBox = binding.cbSelect

        init {
            itemView.setOnClickListener {
                // absoluteAdapterPosition is read at click time, so the reported index reflects
                // any items moved or inserted since the row was bound.
                selectedItem(absoluteAdapterPosition)
            }
        }
    }


}
