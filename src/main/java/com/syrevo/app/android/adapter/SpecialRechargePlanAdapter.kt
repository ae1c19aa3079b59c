/*
 * Shows recharge plans with a price line, a coin line and a selection marker on at most one row,
 * which the index field tracks. Selection changes in two ways: a row tap first passes the position
 * to function and then marks that row, or a caller outside uses specialRechargeUpdateSelection.
 * Both paths redraw every row. ViewHolder is an inner class so its click handler can write index
 * and call notifyDataSetChanged.
 */
package com.syrevo.app.android.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.databinding.ItemSpecialRechargePlanBinding
import com.syrevo.app.android.model.DataPlan
import com.syrevo.app.android.utilities.invisible
import com.syrevo.app.android.utilities.visible

class SpecialRechargePlanAdapter(
    private val context: Context,
    private val planList: ArrayList<DataPlan>?,
    private val paymentSymbol: String,
    private val rechargeValueSymbol: String,
    private val function: (Int) -> Unit
) :
    RecyclerView.Adapter<SpecialRechargePlanAdapter.ViewHolder>() {
    /**
     * Starts at 0, so the first plan shows as selected until another one is chosen.
     */
    private var index = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSpecialRechargePlanBinding.inflate(
                LayoutInflater.from(context), parent, false
            ), function
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With any symbol other than ₹, the whole-number amount is divided by 75 using integer
        // division, so an amount of 160.0 shows 2. With ₹, the amount is shown truncated to an
        // integer.
        holder.rupeeTxt.text = "${
            rechargeValueSymbol + if (rechargeValueSymbol != "₹") {
                planList?.get(position)?.amount?.toInt()?.div(75)
            } else {
                planList?.get(position)?.amount?.toInt()
            }
        }"

        holder.coinTxt.text =
            "${paymentSymbol + "" + planList?.get(position)?.coins}"



        if (index == position) {
            holder.selectedPlan.visible()
        } else {
            holder.selectedPlan.invisible()
        }
    }

    override fun getItemCount(): Int {
        return planList?.size ?: 0
    }

    fun specialRechargeUpdateSelection(position: Int) {
        index = position
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        val itemPlanBinding: ItemSpecialRechargePlanBinding,
        val function: (Int) -> Unit
    ) :
        RecyclerView.ViewHolder(itemPlanBinding.root) {
        var selectedPlan = itemPlanBinding.selectedPlan
        var rupeeTxt = itemPlanBinding.rupeeTxt
        var coinTxt = itemPlanBinding.coinTxt

        init {

            itemView.setOnClickListener {
                function(absoluteAdapterPosition)
                index = absoluteAdapterPosition
                notifyDataSetChanged()
            }
        }
    }

}
