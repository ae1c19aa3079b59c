/*
 * Backs the recharge plan list in NewPaymentActivity, showing one card per DataPlan with a price,
 * a coin amount, a bonus badge and a highlight on the selected plan. The activity calls
 * updateSelection with the selected index and the recommended position. getItemViewType then sends
 * the recommended row to the OFFER layout and every other row to the ITEM layout.
 * onCreateViewHolder builds the matching binding by hand, and onBindViewHolder fills it. The
 * selection state lives in index, recommendedPosition and recommendedAvailable, and each rebind
 * reads all three.
 */
package com.syrevo.app.android.adapter

import androidx.viewbinding.ViewBindings

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.library.extensions.gone
import com.library.extensions.invisible
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.NewPaymentActivity
import com.syrevo.app.android.activities.RechargeAmountListener
import com.syrevo.app.android.databinding.PlanCardBinding
import com.syrevo.app.android.databinding.PlanOfferCardBinding
import com.syrevo.app.android.model.DataPlan
import com.syrevo.app.android.utilities.AppUtils

/**
 * A null productList is allowed and is treated as an empty list. The listener is passed unchanged
 * to each view holder.
 */
class RechargePlanAdapter(
    context: NewPaymentActivity,
    private val productList: java.util.ArrayList<DataPlan>?,
    private val countryCode: String?,
    private val paymentSymbol: String?,
    private val rechargeValueSymbol: String?,
    private val function: RechargeAmountListener

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The recommended row gets the OFFER layout only while both of these are set, and only
     * updateSelection sets them.
     */
    private var recommendedAvailable = false
    private val context : Context = context
    /**
     * This is the position drawn as selected. Only the row whose position equals it shows the
     * selected marker and the enlarged scale.
     */
    var index = 0
    private var recommendedPosition = -1
    private var planTxt = ""
    /**
     * planTag is overwritten at the start of every bind, so it only holds the badge for the row
     * currently being bound.
     */
    private var planTag: Spannable = SpannableString("")

    /**
     * These two values are the view-type codes that getItemViewType returns and onCreateViewHolder
     * switches on.
     */
    private val OFFER = 1
    private var ITEM = 0

    fun updateSelection(index: Int,recommendedPosition: Int,recommendedAvailable:Boolean) {

        this.index = index
        // Passing -1 keeps the earlier recommended position and flag, so a call that only moves
        // the selection leaves the offer row where it was.
        if (recommendedPosition!=-1){
            this.recommendedPosition = recommendedPosition
            this.recommendedAvailable = recommendedAvailable
        }

        // The whole list is rebound, because both the old and the new selected rows, and possibly
        // the offer row, must redraw.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return productList?.size ?: 0

    }


    override fun getItemViewType(position: Int): Int {
        // For example, with recommendedPosition 2 and recommendedAvailable false, row 2 still uses
        // the plain ITEM layout.
        return if (position == recommendedPosition && recommendedAvailable) OFFER else ITEM
    }

    // Looks up a required child of an inflated item layout, failing like a generated binding
    private fun requireChild(root: View, id: Int): View =
        ViewBindings.findChildViewById(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * getItemViewType only yields ITEM or OFFER, so the last branch is not reached.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {

            // Both branches look up the same set of ids. They differ only in the layout inflated,
            // the binding class and the holder class, and a missing id throws through
            // requireChild.
            ITEM -> {
                val viewItem =
                    inflater.inflate(R.layout.item_recharge_plan, parent, false)
                val coinTxt = requireChild(viewItem, R.id.coin_txt) as TextView
                val emptyView = requireChild(viewItem, R.id.emptyView)
                val offerInPercent = requireChild(viewItem, R.id.offer_in_percent) as ImageView
                val offerInPercentt = requireChild(viewItem, R.id.offer_in_percentt) as ImageView
                val offerTitleRecommendBgTxt = requireChild(viewItem, R.id.offer_title_recommend_bg_txt) as TextView
                val planTitleTxt = requireChild(viewItem, R.id.plan_title_txt) as TextView
                val productBg = requireChild(viewItem, R.id.product_bg) as ConstraintLayout
                val productCard = requireChild(viewItem, R.id.product_card) as MaterialCardView
                val rupeeTxt = requireChild(viewItem, R.id.rupee_txt) as TextView
                val selectedPlan = requireChild(viewItem, R.id.selected_plan) as ImageView
                SecondPlanViewHolder(
                    this,
                    PlanCardBinding(
                        viewItem as ConstraintLayout, coinTxt, emptyView, offerInPercent, offerInPercentt,
                        offerTitleRecommendBgTxt, planTitleTxt, productBg, productCard, rupeeTxt, selectedPlan
                    ),
                    function
                )
            }

            OFFER -> {
                val viewItem =
                    inflater.inflate(R.layout.item_recharge_plan_recommended, parent, false)
                val coinTxt = requireChild(viewItem, R.id.coin_txt) as TextView
                val emptyView = requireChild(viewItem, R.id.emptyView)
                val offerInPercent = requireChild(viewItem, R.id.offer_in_percent) as ImageView
                val offerInPercentt = requireChild(viewItem, R.id.offer_in_percentt) as ImageView
                val offerTitleRecommendBgTxt = requireChild(viewItem, R.id.offer_title_recommend_bg_txt) as TextView
                val planTitleTxt = requireChild(viewItem, R.id.plan_title_txt) as TextView
                val productBg = requireChild(viewItem, R.id.product_bg) as ConstraintLayout
                val productCard = requireChild(viewItem, R.id.product_card) as MaterialCardView
                val rupeeTxt = requireChild(viewItem, R.id.rupee_txt) as TextView
                val selectedPlan = requireChild(viewItem, R.id.selected_plan) as ImageView
                FirstPlanViewHolder(
                    this,
                    PlanOfferCardBinding(
                        viewItem as ConstraintLayout, coinTxt, emptyView, offerInPercent, offerInPercentt,
                        offerTitleRecommendBgTxt, planTitleTxt, productBg, productCard, rupeeTxt, selectedPlan
                    ),
                    function
                )
            }
            else -> {
                throw IllegalArgumentException("Unknown view type $viewType")
            }
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // When countryCode is "91", the badge text is built by AppUtils.buildPlanBonusText from
        // this row's plan. Otherwise it is always the plain offer string.
        planTag = if (countryCode == "91"){
            AppUtils.buildPlanBonusText(productList?.get(position),context,"recharge")
        } else {
            SpannableString(context.getString(R.string.offer))
        }

        when(getItemViewType(position)){
            ITEM -> {
                val productToday = holder as SecondPlanViewHolder
                // With the ₹ symbol, the amount is truncated to an Int, so 499.9 shows as "₹499".
                // With any other symbol, the truncated value is then integer-divided by 85, so
                // 850.0 shows as "$10" and 100.0 shows as "$1".
                productToday.rupeeTxt.text =
                    rechargeValueSymbol+(if (rechargeValueSymbol != "₹") productList?.get(position)?.amount?.toInt()?.div(85).toString() else productList?.get(position)?.amount?.toInt().toString())
                // This line builds text such as "Get " + symbol + coins, with no space between the
                // symbol and the coin count.
                productToday.coinTxt.text =
                    "Get "+paymentSymbol+""+productList?.get(position)?.coins

                productToday.offerTitleRecommendBgTxt.text = planTag
                // A tag reading exactly the "normal" label hides the badge. The else branch re-shows it
                // because holders are recycled.
                if (planTag.toString() == context.getString(R.string.normal)){
                    productToday.offerTitleRecommendBgTxt.gone()
                    productToday.offerInPercent.gone()
                }else{
                    productToday.offerTitleRecommendBgTxt.visible()
                    productToday.offerInPercent.visible()
                }

                // The marker uses invisible rather than gone, so it keeps its space and the card
                // layout does not shift when the selection moves.
                if (index == position ) {
                    productToday.selectedPlan.visible()
                } else {
                    productToday.selectedPlan.invisible()
                }
                // The selected card is drawn at 110% in both directions. The else value resets
                // recycled holders to normal size.
                productToday.itemView.scaleX = if (index == position) 1.1f else 1.0f
                productToday.itemView.scaleY = if (index == position) 1.1f else 1.0f
            }

            OFFER -> {
                val productFirst = holder as FirstPlanViewHolder
                productFirst.rupeeTxt.text =
                    rechargeValueSymbol+(if (rechargeValueSymbol != "₹") productList?.get(position)?.amount?.toInt()?.div(85).toString() else productList?.get(position)?.amount?.toInt().toString())
                productFirst.coinTxt.text =
                    "Get "+paymentSymbol+""+productList?.get(position)?.coins

                // Visibility is set here before the text, unlike the ITEM branch. Both steps
                // finish within the same bind, so the order has no visible effect.
                if (planTag.toString() == context.getString(R.string.normal)){
                    productFirst.offerTitleRecommendBgTxt.gone()
                    productFirst.offerInPercent.gone()
                }else{
                    productFirst.offerTitleRecommendBgTxt.visible()
                    productFirst.offerInPercent.visible()
                }
                productFirst.offerTitleRecommendBgTxt.text = planTag

                // The OFFER row follows the same selection rule as ITEM rows, so the recommended
                // plan can also be shown as selected.
                if (index == position) {
                    productFirst.selectedPlan.visible()
                } else {
                    productFirst.selectedPlan.invisible()
                }
                productFirst.itemView.scaleX = if (index == position) 1.1f else 1.0f
                productFirst.itemView.scaleY = if (index == position) 1.1f else 1.0f
            }
            else -> {}
        }
    }


}
