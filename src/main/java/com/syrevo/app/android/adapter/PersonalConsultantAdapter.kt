/*
 * Lists personal consultation packages as checkbox rows, each showing a price per duration with a
 * call or video icon. Each row's checked state comes from its PersonalConsultant's isSelected, so
 * the caller changes selection by updating the list and rebinding. selectedItem is never called
 * here; each row holder receives it instead.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.CheckBoxItemBinding
import com.syrevo.app.android.model.PersonalConsultant

class PersonalConsultantAdapter(
    private val context: Context, private val paymentSymbol: String, private val selectedItem:(clickedPosition:Int)->Unit,
    private val pcList: ArrayList<PersonalConsultant>, private val type: String)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun getItemCount(): Int {
      return pcList.size
    }
    /**
     * The layout root must be a ConstraintLayout containing pc_item, otherwise this throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_personal_consultation, parent, false)
        val pcItem = view.findViewById<CheckBox>(R.id.pc_item)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pc_item))
        val binding = CheckBoxItemBinding(view as ConstraintLayout, pcItem)
        return SelectableItemViewHolder(binding, selectedItem)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {

        val holderItem = holder as SelectableItemViewHolder
        val item = pcList[i]
         holderItem.pcItem.isChecked = item.isSelected
        // Only the exact string "call" gets the call icon; every other type, video included, gets
        // the video icon.
        if (type == "call") {
            holderItem.pcItem.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_call_icon_small), null, null, null)

        } else {
            holderItem.pcItem.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,
                R.drawable.ic_video_icon_small), null, null, null)
        }
        // The label is symbol, charge, "/", minutes, a space and the mins_text string; "$", 10 and
        // 5 give "$10/5 " followed by that string.
        holderItem.pcItem.text = paymentSymbol + item.coinsCharge + "/" +
                item.timeInMinute + " " + context.getString(R.string.mins_text)
    }

}
