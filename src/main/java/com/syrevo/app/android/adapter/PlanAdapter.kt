/*
 * Shows a list of DataPlan entries as selectable plan cards in a RecyclerView and reports taps
 * back through a callback. getItemViewType picks the OFFER layout only for position 0 when
 * isFirstTime is set, and uses ITEM for every other row; onCreateViewHolder inflates the matching
 * layout. onBindViewHolder fills in the amount and coin text, a position-based badge for ITEM
 * rows, and a selection marker. The adapter's index field holds the selected position and is
 * shared by both holder classes and updateSelection, which each redraw every row after changing
 * it.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.R
import com.syrevo.app.android.model.DataPlan
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.invisible
import com.syrevo.app.android.utilities.loadImgwithoutplaceholder
import com.syrevo.app.android.utilities.visible
import com.syrevo.app.android.utilities.Utils
import java.util.ArrayList

/**
 * A null productList is treated as an empty list, and function receives the tapped row's adapter
 * position.
 */
class PlanAdapter(val context: Context, private val productList: ArrayList<DataPlan>?, val isFirstTime: Boolean, val function: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    val ITEM = 0
    val OFFER = 1

    /**
     * Selected row. Because it starts at 0, the first row shows as selected before any tap.
     */
    private var index: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = if (viewType == ITEM) {
            val v1: View = inflater.inflate(R.layout.item_plan, parent, false)
            ViewHolder(v1, function)

        } else if (viewType == OFFER) {
            val v1: View = inflater.inflate(R.layout.item_plan_offer, parent, false)
            OfferViewHolder(v1, function)

        } else {
            null
        }
        // getItemViewType only returns ITEM or OFFER, so the null branch is never taken for view
        // types from this adapter.
        return holder!!
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemType: Int = getItemViewType(position)
        if (itemType == ITEM) {
            holder as ViewHolder
            holder.rupee_txt.text = "\u20B9" + productList?.get(position)?.amount
            holder.coin_txt.text = productList?.get(position)?.coins.toString() + " " + context.getString(R.string.rupees)

            // When isFirstTime is set, position 0 is the OFFER row, so the ITEM badges shift down
            // by one: position 1 gets the basic label and position 2 gets the recommended label.
            if (isFirstTime) {
                when (position) {
                    1 -> {
                        holder.offer_in_percent.loadImgwithoutplaceholder(
                            R.drawable.ic_offer_orange_bg, context.applicationContext
                        )
                        holder.offer_title_bg_txt.visible()
                        holder.offer_title_bg_txt.text= context.getString(R.string.basic_recharge)
                    }


                    2 -> {
                        holder.offer_in_percent.loadImgwithoutplaceholder(
                                R.drawable.ic_recommend, context.applicationContext
                        )
                        holder.offer_title_bg_txt.visible()
                        holder.offer_title_bg_txt.text= context.getString(R.string.recommended)

                    }

                    else -> {
                        holder.offer_in_percent.loadImgwithoutplaceholder(
                            R.drawable.ic_offer_orange_bg, context.applicationContext
                        )

                        // Extra coins over the paid amount, in whole percent
                        val offer_in_percent=if ((productList?.get(position)?.amount ?: 0) == 0) 0 else (((productList?.get(position)?.coins?:0)-(productList?.get(position)?.amount?:0))*100)/ (productList?.get(position)?.amount ?: 0)
                        // The badge is hidden with gone when the percent is 0. Recycled holders
                        // get their visibility reset on every bind, so a badge left from a
                        // previous row does not stay visible.
                        if (offer_in_percent.toDouble() != 0.0){
                            holder.offer_title_bg_txt.visible()
                            holder.offer_title_bg_txt.text=context.getString(R.string.offer)+" "+  Utils.ratingFilter(offer_in_percent.toDouble())+"%"
                        }
                        else holder.offer_title_bg_txt.gone()
                    }

                }
            } else {

                // Without the OFFER row, the fixed badges sit at positions 0 and 1, and later rows
                // show the computed percent.
                when (position) {
                    0 -> {

                        holder.offer_in_percent.loadImgwithoutplaceholder(
                                R.drawable.ic_offer_orange_bg, context.applicationContext
                        )
                        holder.offer_title_bg_txt.visible()
                        holder.offer_title_bg_txt.text= context.getString(R.string.basic_recharge)
                    }
                    1 -> {
                        holder.offer_in_percent.loadImgwithoutplaceholder(
                                R.drawable.ic_recommend, context.applicationContext
                        )
                        holder.offer_title_bg_txt.visible()
                        holder.offer_title_bg_txt.text= context.getString(R.string.recommended)

                    }
                    else -> {
                        holder.offer_in_percent.loadImgwithoutplaceholder(
                            R.drawable.ic_offer_orange_bg, context.applicationContext
                        )

                        // Extra coins over the paid amount, in whole percent
                        val offer_in_percent=if ((productList?.get(position)?.amount ?: 0) == 0) 0 else (((productList?.get(position)?.coins?:0)-(productList?.get(position)?.amount?:0))*100)/ (productList?.get(position)?.amount ?: 0)
                        if (offer_in_percent.toDouble() != 0.0){
                            holder.offer_title_bg_txt.visible()
                            holder.offer_title_bg_txt.text=context.getString(R.string.offer)+" "+  Utils.ratingFilter(offer_in_percent.toDouble())+"%"
                        }
                        else holder.offer_title_bg_txt.gone()

                    }

                }

            }
            // invisible rather than gone keeps the marker's space, so a card's layout does not
            // shift when the selection moves.
            if (index == position) {
                holder.selected_plan.visible()
            } else {
                holder.selected_plan.invisible()
            }
        } else if (itemType == OFFER) {

            holder as OfferViewHolder
            holder.rupee_txt.text = "\u20B9" + productList?.get(position)?.amount
            holder.coin_txt.text = productList?.get(position)?.coins.toString() + " " + context.getString(R.string.rupees)



            if (index == position) {
                holder.selected_plan.visible()

            } else {
                holder.selected_plan.invisible()
            }

        }
    }

    override fun getItemCount(): Int {
        // With a null list the count is 0, so onBindViewHolder is never called and the nullable
        // lookups there only protect against missing fields.
        return productList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Only the first row of a first-time list uses the OFFER layout. If isFirstTime is false,
        // every row is ITEM.
        return if (position == 0 && isFirstTime) OFFER else ITEM
    }


    /**
     * Sets the selection without invoking the click callback. notifyDataSetChanged rebinds all
     * rows so the old marker is cleared and the new one is shown.
     */
    fun updateSelection(adapterPosition: Int) {
        index = adapterPosition
        notifyDataSetChanged()

    }

    /**
     * An inner class, so that its click listener can write the adapter's index and call
     * notifyDataSetChanged directly.
     */
    inner class ViewHolder(val mView: View, function: (Int) -> Unit) : RecyclerView.ViewHolder(mView) {



        var selected_plan = mView.findViewById<ImageView>(R.id.selected_plan)
        var rupee_txt = mView.findViewById<TextView>(R.id.rupee_txt)
        var coin_txt = mView.findViewById<TextView>(R.id.coin_txt)
        var plan_txt = mView.findViewById<TextView>(R.id.plan_txt)
        var product_bg = mView.findViewById<ConstraintLayout>(R.id.product_bg)
        var product_card = mView.findViewById<CardView>(R.id.product_card)
        var offer_title_bg_txt = mView.findViewById<TextView>(R.id.offer_title_recommend_bg_txt)
        var offer_in_percent = mView.findViewById<ImageView>(R.id.offer_in_percent)

        init {
            // The callback receives the position before index is updated, so during the callback
            // index still holds the previous selection. The full redraw then moves the marker.
            mView.setOnClickListener {

                function.invoke(absoluteAdapterPosition)
                index = absoluteAdapterPosition
                notifyDataSetChanged()
            }
        }

    }

    /**
     * Holder for the OFFER layout. It has no badge views and handles clicks the same way as
     * ViewHolder, updating the same shared index.
     */
    inner class OfferViewHolder(nView: View, function: (Int) -> Unit) : RecyclerView.ViewHolder(nView) {
        var selected_plan = nView.findViewById<ImageView>(R.id.selected_plan)
        var rupee_txt = nView.findViewById<TextView>(R.id.rupee_txt)
        var coin_txt = nView.findViewById<TextView>(R.id.coin_txt)
        var plan_txt = nView.findViewById<TextView>(R.id.plan_txt)
        var product_bg = nView.findViewById<ConstraintLayout>(R.id.product_bg)
        var product_card = nView.findViewById<CardView>(R.id.product_card)

        init {
            nView.setOnClickListener {

                function.invoke(absoluteAdapterPosition)
                index = absoluteAdapterPosition
                notifyDataSetChanged()

            }
        }

    }
}
