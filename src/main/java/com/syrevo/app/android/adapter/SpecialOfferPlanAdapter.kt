/*
 * Lists coin recharge plans and highlights one selected position. onBindViewHolder writes each
 * plan's price and coin labels, then shows the selected-plan mark and enlarges the row only where
 * position equals index. index changes in three ways: updateSelection sets it and refreshes every
 * row, setIndex in the companion sets it without any refresh, and a tap in PlanViewHolder reports
 * the position to the callback, then sets it and refreshes.
 */
package com.syrevo.app.android.adapter

import androidx.viewbinding.ViewBindings

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.library.extensions.invisible
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.SpecialOfferAmountCallback
import com.syrevo.app.android.databinding.CoinPlanItemBinding
import com.syrevo.app.android.model.DataPlan

class SpecialOfferPlanAdapter(
    private val context: Context,
    private val planList: ArrayList<DataPlan>?,
    private val paymentSymbol: String,
    private val rechargeValueSymbol: String,
    private val function: SpecialOfferAmountCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at 0, so the first plan is highlighted before any selection is made.
     */
    private var index = 0

    companion object {
        // The selected index as SpecialOfferPlanViewHolder (the top-level holder) sets it.
        @JvmStatic
        fun setIndex(adapter: SpecialOfferPlanAdapter, index: Int) {
            // No notify follows, so rows change only when they are next bound.
            adapter.index = index
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSelection(index: Int) {
        this.index = index
        notifyDataSetChanged()
    }

    /**
     * A null planList shows no rows.
     */
    override fun getItemCount(): Int = planList?.size ?: 0

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PlanViewHolder
        // With ₹ the amount is truncated to an integer, so 499.9 shows as ₹499. With any other
        // symbol the integer amount is divided by 85 using integer division, so 999.0 shows as 11
        // after the symbol.
        holder.getRupeeTxt().text = "${rechargeValueSymbol}${if (rechargeValueSymbol == "₹") planList?.get(position)?.amount?.toInt().toString()
        else planList?.get(position)?.amount?.toInt()?.div(85)}"
        holder.getCoinTxt().text = "Get $paymentSymbol${planList?.get(position)?.coins}"

        // Both branches set the mark and the scale because holders are reused across positions, so
        // a row that was selected earlier must be reset.
        if (index == position)
            holder.getSelectedPlan().visible()
        else holder.getSelectedPlan().invisible()
        holder.itemView.scaleX = if (index == position) 1.1f else 1.0f
        holder.itemView.scaleY = if (index == position) 1.1f else 1.0f
    }

    /**
     * Binds the layout by hand, checking each child id in turn; if a lookup returns null,
     * missingId names that child in the thrown NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, vType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_special_recharge_plan, parent, false)
        // Bind the child views by id; the first one that is missing gets reported
        var missingId = R.id.coin_txt
        val coinTxt = ViewBindings.findChildViewById(view, R.id.coin_txt) as TextView?
        if (coinTxt != null) {
            missingId = R.id.emptyView
            val emptyView: View? = ViewBindings.findChildViewById(view, R.id.emptyView)
            if (emptyView != null) {
                missingId = R.id.offer_in_percentt
                val offerInPercentt = ViewBindings.findChildViewById(view, R.id.offer_in_percentt) as ImageView?
                if (offerInPercentt != null) {
                    missingId = R.id.product_bg
                    val productBg = ViewBindings.findChildViewById(view, R.id.product_bg) as ConstraintLayout?
                    if (productBg != null) {
                        missingId = R.id.product_card
                        val productCard = ViewBindings.findChildViewById(view, R.id.product_card) as MaterialCardView?
                        if (productCard != null) {
                            missingId = R.id.rupee_txt
                            val rupeeTxt = ViewBindings.findChildViewById(view, R.id.rupee_txt) as TextView?
                            if (rupeeTxt != null) {
                                missingId = R.id.selected_plan
                                val selectedPlan = ViewBindings.findChildViewById(view, R.id.selected_plan) as ImageView?
                                if (selectedPlan != null) {
                                    val binding = CoinPlanItemBinding(
                                        view as ConstraintLayout, coinTxt, emptyView, offerInPercentt,
                                        productBg, productCard, rupeeTxt, selectedPlan
                                    )
                                    return PlanViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Inner, so the click listener can call the callback and update the adapter's index. It
     * exposes the price, coin, discount and selected-mark views to onBindViewHolder, and only
     * productBg receives clicks.
     */
    inner class PlanViewHolder(binding: CoinPlanItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private var boundingView: MaterialCardView = binding.productCard
        private var rupee = binding.rupeeTxt
        private var coin = binding.coinTxt
        private var clickArea = binding.productBg
        private var discount = binding.offerInPercentt
        private var selected = binding.selectedPlan
        fun getRupeeTxt() = rupee
        fun getCoinTxt() = coin
        fun getDiscount() = discount
        fun getSelectedPlan() = selected

        init {
            clickArea.setOnClickListener {
                // The callback receives the position before the highlight moves to it.
                val pos = bindingAdapterPosition
                // A holder that is not bound to an adapter position ignores the tap.
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                function(pos)
                index = pos
                // A full refresh is needed because both the old and the new selected rows must
                // rebind.
                notifyDataSetChanged()
            }
        }
    }
}
