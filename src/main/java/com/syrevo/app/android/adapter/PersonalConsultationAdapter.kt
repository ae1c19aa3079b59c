/*
 * Lists consultation price options as checkboxes in a RecyclerView, each with a call or video
 * icon. A tap on a row is passed to the selectedItem callback as that row's adapter position. The
 * adapter never changes selection itself, so the owner must update isSelected in pcList and
 * rebind.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ItemPersonalConsultationBinding
import com.syrevo.app.android.model.PersonalConsultant
import java.util.ArrayList

class PersonalConsultationAdapter(private val context: Context?, private val paymentSymbol: String, private val selectedItem: (Int) -> Unit, private val pcList: ArrayList<PersonalConsultant>, private val type: String) : RecyclerView.Adapter<PersonalConsultationAdapter.ViewHolder>(){
    class ViewHolder(val binding: ItemPersonalConsultationBinding, val selectedItem: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root){

        val pcItem: CheckBox = binding.pcItem

        /**
         * The listener is attached once per holder. absoluteAdapterPosition is read at click time,
         * so it follows moves, but it can be RecyclerView.NO_POSITION (-1) while the holder is
         * being removed.
         */
        init {
            binding.root.setOnClickListener {
                selectedItem.invoke(absoluteAdapterPosition)
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPersonalConsultationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, selectedItem)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pc = pcList[position]
        // The checked state always comes from the model, so a recycled checkbox does not keep a
        // stale tick.
        holder.pcItem.isChecked = pc.isSelected
        // Only "call" gets the call icon; any other type value shows the video icon. context must
        // be non-null here or the !! throws.
        if (type == "call") {
            holder.pcItem.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context!!, R.drawable.ic_call_icon_small),null,null,null)
        }else{
            holder.pcItem.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context!!, R.drawable.ic_video_icon_small),null,null,null)
        }
        // For example, symbol "$", coinsCharge 10 and timeInMinute 5 give "$10/5 " followed by the
        // mins_text string.
        val item = "$paymentSymbol${pc.coinsCharge}/${pc.timeInMinute} ${context!!.getString(R.string.mins_text)}"
        holder.pcItem.text = item
    }

    override fun getItemCount(): Int {
        return pcList.size
    }
}
