/*
 * Binds testimonial models to RecyclerView rows whose styling alternates from row to row.
 * onCreateViewHolder inflates a row binding and hands it the click callback. onBindViewHolder
 * fills in the name and message and picks the colours by row parity. Taps report the row's
 * position back to the caller, which owns the list.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ItemTestimonialBinding
import com.syrevo.app.android.model.TestimonialModel

/**
 * context is used only to resolve colour resources while binding. testimonialList is read by
 * index, and its size is the item count.
 */
class TestimonialAdapter(
    private val context: Context?,
    private val testimonialList: ArrayList<TestimonialModel>,
    private val testimonialAdapterOnClick: (Int) -> Unit) :
    RecyclerView.Adapter<TestimonialAdapter.ViewHolder>() {


    class ViewHolder(
        val binding: ItemTestimonialBinding,
        val testimonialAdapterOnClick: (Int) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        val clItem: ConstraintLayout = binding.clItem
        val tvMessage: TextView = binding.tvMessage
        val tvName: TextView = binding.tvName

        init {
            // The listener is set once per holder, but the position is read when the tap happens,
            // so a reused holder reports whichever row it currently shows.
            clItem.setOnClickListener {
                testimonialAdapterOnClick(absoluteAdapterPosition)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTestimonialBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding, testimonialAdapterOnClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val testimonialModel = testimonialList[position]
        holder.tvName.text = testimonialModel.name
        holder.tvMessage.text = testimonialModel.message

        // Even positions (0, 2, 4) get the first background and text colour, and odd ones (1, 3)
        // get the second. Both branches set every styled property because a reused holder keeps
        // the previous row's styling.
        if (position % 2 == 0) {
            holder.clItem.setBackgroundResource(R.drawable.background_testimonial_one)
            holder.tvName.setTextColor(ContextCompat.getColor(context!!, R.color.testimonialTextColor))
            holder.tvMessage.setTextColor(ContextCompat.getColor(context!!, R.color.testimonialTextColor))
        } else {
            holder.clItem.setBackgroundResource(R.drawable.background_testimonial_two)
            holder.tvName.setTextColor(ContextCompat.getColor(context!!, R.color.testimonialTextColor2))
            holder.tvMessage.setTextColor(ContextCompat.getColor(context!!, R.color.testimonialTextColor2))
        }
    }

    override fun getItemCount() = testimonialList.size

}
