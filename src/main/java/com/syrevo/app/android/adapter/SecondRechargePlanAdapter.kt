package com.syrevo.app.android.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.PricePlanItemBinding
import com.syrevo.app.android.model.DataPlan
import java.util.ArrayList

/**
 * Adapter for the special recharge plan cards.
 *
 * @property context The context of the activity.
 * @property specialRechargePlanList The list of special recharge plans.
 * @property rechargeValueSymbol The symbol used for recharge values.
 * @property function The action to be performed on plan selection.
 */
class SecondRechargePlanAdapter(
    private val context: Context,
    private val specialRechargePlanList: ArrayList<DataPlan>?,
    val rechargeValueSymbol: String,
    val function: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var index = 0
    /**
     * planTitle must contain a digit and the text "Rs" (when the symbol is "₹") or "Coins".
     * Otherwise the start index is -1 and substring or setSpan throws.
     */
    fun setStyledPlanText(tv: TextView, planTitle: String) {
        val spannable = SpannableString(planTitle)

        // Find first digit index
        val priceStart = planTitle.indexOfFirst { it.isDigit() }

        // Extract only the numeric part, ignoring extra text
        val numericPart = planTitle.substring(priceStart).takeWhile { it.isDigit() }
        // Only the first run of digits is enlarged. For "Rs 1,250", only "1" is enlarged.
        val priceEnd = priceStart + numericPart.length

        val symbolToFind = if (rechargeValueSymbol == "₹") "Rs" else "Coins"

        // Find the start and end index of "Rs" or "Coins"
        val symbolStart = planTitle.indexOf(symbolToFind)
        val symbolEnd = symbolStart + symbolToFind.length

        // Enlarge the price value (e.g., "250" in "Rs 250")
        spannable.setSpan(
            RelativeSizeSpan(2.2f),
            priceStart,
            priceEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            RelativeSizeSpan(1.2f),
            symbolStart,
            symbolEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Make "Rs" or "Coins" italic
        spannable.setSpan(
            StyleSpan(Typeface.ITALIC),
            symbolStart,
            symbolEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        tv.text = spannable
    }

    /**
     * ViewHolder class that holds the views for each plan item.
     *
     * @property binding The binding object for the plan item layout.
     */
    inner class PlanViewHolder(
        private val binding: PricePlanItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(plan: DataPlan, position: Int) {
            val titleOnCard = plan.titleOnCard

            binding.popularTv.isVisible = titleOnCard.isNotEmpty()
            binding.popularTv.text = titleOnCard

            // Set talk time in minutes
            binding.talkTimeTv.text = (((plan.pricePlanContent?.get(4)?.value) ?: 1).toDouble() / 60).toString() + " Minutes"

            setStyledPlanText(binding.priceTv, plan.title)

        // index starts at 0, so the first plan is selected by default. function fires every time
        // the selected row is bound, including on rebinds, not only on clicks.
        if (index == position) {
            binding.selectPriceIv.setImageResource(R.drawable.ic_plan_selected)
            binding.priceBgIv.setImageResource(R.drawable.special_rec_shape_selected)
            function(position)
        }
        else{
            binding.selectPriceIv.setImageResource(R.drawable.ic_plan_unselected)
            binding.priceBgIv.setImageResource(R.drawable.background_special_plan)

        }
            binding.root.setOnClickListener {
                // notifyDataSetChanged rebinds every row so the old selection is drawn unselected.
                // A tap during a layout change, when adapterPosition is -1, is ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                index = adapterPosition
                notifyDataSetChanged()
            }

        }
    }

    override fun getItemCount(): Int = specialRechargePlanList?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PlanViewHolder).apply {
            specialRechargePlanList?.get(position)?.run {
                bind(this, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PlanViewHolder(PricePlanItemBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.item_recharge_second_order_plan, parent, false)
        ))
}
