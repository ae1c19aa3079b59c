/*
 * Binds one price-plan row: the background picture, text colour and "popular" label come from the
 * row index, and the talk-time text and price come from the plan and the adapter's currency
 * symbol. The adapter is shared state: its rechargeValueSymbol picks the wording and price
 * scaling, its index marks the selected row, and setStyledPlanText and onPlanSelect do the styling
 * and the selection handling. Clicking a row writes its position into the adapter's index before
 * calling onPlanSelect, so the adapter already sees the new selection when it is notified.
 */
package com.syrevo.app.android.adapter

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.extensions.invisible
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.PricePlanItemBinding
import com.syrevo.app.android.model.DataPlan

class PlanViewHolder(private val planAdapter: PlanAdapter, private val itemPlanBinding: PricePlanItemBinding) :
        RecyclerView.ViewHolder(itemPlanBinding.root) {

    /**
     * j picks the row style: 0 to 3 have their own backgrounds, and any other value reuses the
     * blue background with the same text colour as 3. Every branch builds the same talk-time text;
     * with 100 coins and the rupee symbol it reads "Get Talk Time \nOf \n100Rs", otherwise it ends
     * in "100Coins".
     */
    fun bind(plan: DataPlan , j:Int) {
        when (j) {
            0 -> {
                itemPlanBinding.priceBgIv.setImageResource(R.drawable.second_order_price_bg_blue)
                itemPlanBinding.popularTv.visibility = View.INVISIBLE
                itemPlanBinding.priceTv.setTextColor(Color.parseColor("#002523"))
                if (planAdapter.rechargeValueSymbol != "₹") {
                    planAdapter.setStyledPlanText(itemPlanBinding.talkTimeTv, "Get Talk Time \nOf \n" + "${plan.coins}Coins")
                } else {
                    planAdapter.setStyledPlanText(itemPlanBinding.talkTimeTv, "Get Talk Time \nOf \n" + "${plan.coins}Rs")
                }
            }
            1 -> {
                itemPlanBinding.priceBgIv.setImageResource(R.drawable.second_order_price_bg_green)
                itemPlanBinding.popularTv.visibility = View.INVISIBLE
                itemPlanBinding.priceTv.setTextColor(Color.parseColor("#001902"))
                if (planAdapter.rechargeValueSymbol != "₹") {
                    planAdapter.setStyledPlanText(itemPlanBinding.talkTimeTv, "Get Talk Time \nOf \n" + "${plan.coins}Coins")
                } else {
                    planAdapter.setStyledPlanText(itemPlanBinding.talkTimeTv, "Get Talk Time \nOf \n" + "${plan.coins}Rs")
                }
            }
            2 -> {
                itemPlanBinding.priceBgIv.setImageResource(R.drawable.second_order_price_bg_red)
                // Only this style shows the popular label; the other branches keep it invisible,
                // so the text set below does not show on rows styled otherwise.
                itemPlanBinding.popularTv.visibility = View.VISIBLE
                // This is overridden by the selection check below, so the tick's final visibility
                // always depends on the adapter's index.
                itemPlanBinding.selectPriceIv.visible()
                itemPlanBinding.priceTv.setTextColor(Color.parseColor("#2c0000"))
                if (planAdapter.rechargeValueSymbol != "₹") {
                    planAdapter.setStyledPlanText(itemPlanBinding.talkTimeTv, "Get Talk Time \nOf \n" + "${plan.coins}Coins")
                } else {
                    planAdapter.setStyledPlanText(itemPlanBinding.talkTimeTv, "Get Talk Time \nOf \n" + "${plan.coins}Rs")
                }
                itemPlanBinding.popularTv.text = "Popular Choice"
            }
            3 -> {
                itemPlanBinding.priceBgIv.setImageResource(R.drawable.second_order_price_bg_gold)
                itemPlanBinding.popularTv.visibility = View.INVISIBLE
                itemPlanBinding.priceTv.setTextColor(Color.parseColor("#4c2e00"))
                if (planAdapter.rechargeValueSymbol != "₹") {
                    planAdapter.setStyledPlanText(itemPlanBinding.talkTimeTv, "Get Talk Time \nOf \n" + "${plan.coins}Coins")
                } else {
                    planAdapter.setStyledPlanText(itemPlanBinding.talkTimeTv, "Get Talk Time \nOf \n" + "${plan.coins}Rs")
                }
            }
            else -> {
                itemPlanBinding.priceBgIv.setImageResource(R.drawable.second_order_price_bg_blue)
                itemPlanBinding.popularTv.visibility = View.INVISIBLE
                itemPlanBinding.priceTv.setTextColor(Color.parseColor("#4c2e00"))
                if (planAdapter.rechargeValueSymbol != "₹") {
                    planAdapter.setStyledPlanText(itemPlanBinding.talkTimeTv, "Get Talk Time \nOf \n" + "${plan.coins}Coins")
                } else {
                    planAdapter.setStyledPlanText(itemPlanBinding.talkTimeTv, "Get Talk Time \nOf \n" + "${plan.coins}Rs")
                }
            }
        }
        // Prices in any currency other than rupees are shown divided by 85
        itemPlanBinding.priceTv.text = planAdapter.rechargeValueSymbol+
                (if(planAdapter.rechargeValueSymbol!="₹"){(plan.amount.toInt().div(85)).toString()} else plan.amount.toInt().toString())
        // The division is integer division on the truncated amount, so with symbol "$" an amount
        // of 500 shows "$5" and amounts below 85 show "$0".
        if (planAdapter.index == this.bindingAdapterPosition) {
            itemPlanBinding.selectPriceIv.visible()
        } else {
            itemPlanBinding.selectPriceIv.invisible()
        }
        // The listener reads bindingAdapterPosition when the click happens rather than when the
        // row was bound, so it stays correct after items move.
        itemPlanBinding.root.setOnClickListener {
            planAdapter.index = bindingAdapterPosition
            planAdapter.onPlanSelect(this, bindingAdapterPosition)
        }
    }
}
