/*
 * Shows the user's premium plan on the account screen from a Retrofit response. A 200 reply whose
 * body reports success stores the premium flag, shows the plan name, expiry date and a cashback
 * line, and hides the upgrade prompt. A 200 reply without success hides the plan details and shows
 * the upgrade prompt. Any other status code is parsed into a toast while the fragment is still
 * added.
 */
package com.syrevo.app.android.fragments

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.R
import com.syrevo.app.android.model.ActivePremiumPlanModel
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.LogHolder
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Writes directly into the given AccountFragment's binding, preferences and subscription flag, so
 * it must only be enqueued while that fragment has a view and a context.
 */
class ActivePlanResponseCallback(private val f: AccountFragment) : Callback<ActivePremiumPlanModel> {

    override fun onResponse(call: Call<ActivePremiumPlanModel?>, response: Response<ActivePremiumPlanModel?>) {
        // Only an exact 200 reaches the plan branches; every other code, including other 2xx
        // codes, takes the error branch.
        if (response.code() == 200) {
            if (response.body()?.success == true) {
                f.subscriptionStatus = true
                // The flag is stored under "premium_plan_status" and saved right away, so it
                // persists even if the views below fail.
                f.sharedPreferenceUtil.putBoolean("premium_plan_status", f.subscriptionStatus)
                f.sharedPreferenceUtil.save()
                // Upper-cases only the first character with the default locale, so "gold" becomes
                // "Gold".
                val planName = response.body()?.planName?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                val planNotActivated = "$planName ${f.mContext!!.getString(R.string.plan_nactivated_text)}"
                val spannableActive = SpannableString(planNotActivated)

                f._binding.profileSubscriptionDetail.visible()
                f._binding.upgradeAccount.gone()
                f._binding.profileSubscriptionName.text = spannableActive
                f._binding.profileSubscriptionExpiry.text = DateFormatter.convertDateFormat(6, response.body()?.planExpiryDate.toString())
                val percentage = f.mContext!!.getString(R.string.plan_include_10_off_on_call_chat_text)
                // A cashback value of 10.0 becomes "10%", which fills the placeholder in the
                // localized template.
                val cashBackText = response.body()?.cashBackPercentage?.toInt().toString() + "%"
                val animMessage = String.format(percentage, cashBackText)
                val spannable = SpannableString(animMessage)
                // These offsets give the highlight width: 14..21 by default, 32..42 when the
                // language id contains "hi", and 25..32 when it contains "mr". The highlight starts
                // where the percentage appears in the message and is kept within the message.
                var colorStart = 14
                var colorEnd = 21
                val languageId = f.sharedPreferenceUtil.getString("language_id", "")
                // "hi" is checked first, so an id that contains both "hi" and "mr" gets the "hi"
                // offsets.
                if (languageId.contains("hi")) {
                    colorStart = 32
                    colorEnd = 42
                } else if (languageId.contains("mr")) {
                    colorStart = 25
                    colorEnd = 32
                }
                // indexOf finds the first occurrence; if the value is missing (-1), the message is
                // shown without a coloured span.
                val valueStart = animMessage.indexOf(cashBackText)
                if (valueStart >= 0) {
                    // The width is at least the value's own length and at least the language
                    // width. For "10%" at index 20 with the default 14..21, the end is min(length,
                    // max(23, 27)), which is 27 when the message is that long.
                    colorEnd = minOf(animMessage.length, maxOf(valueStart + cashBackText.length, valueStart + colorEnd - colorStart))
                    colorStart = valueStart
                    spannable.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(f.mContext!!, R.color.orange)),
                        colorStart,
                        colorEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                f._binding.profileSubscriptionInfoTv.text = spannable


            } else {
                // No active plan
                f._binding.profileSubscriptionDetail.gone()
                f._binding.upgradeAccount.visible()
            }
        } else {
            // isAdded keeps the error parsing and the toast from running once the fragment has
            // left its host.
            if (f.isAdded) {
                val apiError = AndroidHelpers.parseHttpError(
                    response,
                    LogHolder.Companion,
                    response.errorBody()?.string().toString(),
                    AndroidHelpers.requestUrl(response),
                    response.code()
                )
                f.showToast(apiError.message)
            }
        }
    }

    /**
     * A network failure leaves the views as they were.
     */
    override fun onFailure(call: Call<ActivePremiumPlanModel?>, t: Throwable) {
    }
}
