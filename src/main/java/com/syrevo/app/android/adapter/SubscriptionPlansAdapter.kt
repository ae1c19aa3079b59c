/*
 * Lists subscription plans as selectable rows, each showing name, validity, price and a cashback
 * line with part of it coloured orange. The selection lives in index, which is set from outside
 * through setIndex or setIndexAndNotify. Each bind checks the radio button of the row whose
 * position equals index. Each holder receives this adapter and the SubscriptionIndexAction given
 * to the constructor. A null plan list shows no rows.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.SubscriptionIndexAction
import com.syrevo.app.android.databinding.PlanItemBinding
import com.syrevo.app.android.model.SubscriptionPlansModelData
import java.util.ArrayList
import java.util.Locale

class SubscriptionPlansAdapter(
    private val subscriptionPlans: ArrayList<SubscriptionPlansModelData>?,
    private val context: Context,
    private val selectedPosition: SubscriptionIndexAction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Scratch values rewritten on every bind to build the validity label; they carry nothing
     * between rows.
     */
    private var text: String = ""
    private var planTime: Int = 0
    /**
     * A value of -1 means no row is selected.
     */
    private var index: Int = -1

    /**
     * Updates the selection without rebinding, so visible radio buttons keep their old state until
     * rows are bound again; setIndexAndNotify rebinds every row instead.
     */
    fun setIndex(position: Int) {
        index = position
    }

    fun setIndexAndNotify(position: Int) {
        index = position
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return subscriptionPlans?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SubscriptionPlanViewHolder).binding.apply {
            // The plan name must be non-null, and its first letter is upper-cased in the default
            // locale.
            tvPlanName.text =
                "${
                    subscriptionPlans?.get(position)?.name!!.replaceFirstChar {
                        if (it.isLowerCase()) it.uppercase(
                            Locale.getDefault()
                        ) else it.toString()
                    }
                }"

            // A missing validity counts as 1, which shows as a single day.
            val validity = subscriptionPlans?.get(position)?.validity ?: 1
            text = ""
            planTime = 0
            // The unit is picked by the first divisor that fits, weeks before months before years.
            // So 210 gives "30 weeks" because it divides by 7, 60 gives "2 months", 365 gives "1
            // year" and 10 gives "10 days". A validity of 0 gives "0 week".
            when {
                validity % 7 == 0 -> {
                    planTime = validity / 7
                    text =
                        if (planTime > 1) "$planTime " + context.getString(R.string.weeks_text) else "$planTime " + context.getString(
                            R.string.week_text
                        )
                }
                validity % 30 == 0 -> {
                    planTime = validity / 30
                    text =
                        if (planTime > 1) "$planTime " + context.getString(R.string.months_text) else "$planTime " + context.getString(
                            R.string.month_text
                        )
                }
                validity % 365 == 0 -> {
                    planTime = validity / 365
                    text =
                        if (planTime > 1) "$planTime " + context.getString(R.string.years_text) else "$planTime " + context.getString(
                            R.string.year_text
                        )
                }
                else -> {
                    text =
                        if (validity > 1) "$validity " + context.getString(R.string.days_text) else "$validity " + context.getString(
                            R.string.day_text
                        )
                }
            }
            tvPlanValidity.text = "/$text"
            // The price always uses a fixed rupee sign, unlike the configurable symbol in the
            // orders list.
            tvPlanPrice.text = "\u20B9${subscriptionPlans?.get(position)?.amount?.toInt()}"
            // This local text shadows the field for the rest of the bind.
            val text = context.getString(R.string.subscription_offer_desc_text)
            // The cashback percentage is converted with toInt, followed by "%", and fills the
            // placeholder in the offer string.
            val formattedText =
                String.format(text, "${subscriptionPlans?.get(position)?.cashbackPercentage?.toInt()}%")
            val spannable = SpannableString(formattedText)
            // Requires the context to be a BaseActivity. The stored language id picks the span
            // offsets below, and an empty string is used when none is stored.
            val language =
                (context as BaseActivity).sharedPreferenceUtil.getString("language_id", "")
                    ?: ""
            // The highlighted part sits at different offsets in each translation
            when {
                // The offsets are fixed character positions in the formatted text, so they must
                // match each translation; a change in wording or in the length of the percentage
                // moves the colour off the intended words.
                language.startsWith("hi") -> spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.orange
                        )
                    ), 37, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                language.startsWith("mr") -> spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.orange
                        )
                    ), 29, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                else -> spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange)),
                    5, 12,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            tvPlanDiscount.text = spannable
            // Only the row whose position equals index is checked, so with index 2 only the third
            // row shows as selected.
            rbPlanSelected.isChecked = position == index
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_subscription_plan, parent,false)
        val binding = PlanItemBinding.bind(view)
        return SubscriptionPlanViewHolder(this, binding, selectedPosition)
    }
}
