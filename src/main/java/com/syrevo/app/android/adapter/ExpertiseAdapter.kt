/*
 * Shows each CheckBoxModel speciality as a title and an image, with no click handling. A null list
 * counts as zero rows.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.databinding.ItemExpertiseBinding
import com.syrevo.app.android.model.CheckBoxModel
import com.syrevo.app.android.utilities.loadAppImg

class ExpertiseAdapter(
    private val context: Context,
    private val specialities: ArrayList<CheckBoxModel>?
) : RecyclerView.Adapter<ExpertiseAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemExpertiseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val expertiseImg: ImageView = binding.expertiseImg
        val title: TextView = binding.title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ItemExpertiseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A missing entry or a null name shows as empty text.
        holder.title.text = specialities?.get(position)?.name ?: ""
        // A null imageUrl is passed on as the string "null".
        loadAppImg(holder.expertiseImg, specialities?.get(position)?.imageUrl.toString(), context)
        holder.title.isSelected = true//to start auto scroll on text
    }

    override fun getItemCount() = specialities?.size ?: 0
}
