/*
 * Prepares the payment screen's state and wires its listeners. It branches on whether the intent
 * type is a wallet recharge or a one-off kundli or puja purchase. It reads stored preferences and
 * intent extras, works out the amount, tax and total strings into activity fields, and writes them
 * into the binding views. The recharge branch also sets up the plan grids, may record a
 * first-recharge install-referrer entry in a Firebase realtime database, and shows a one-time
 * success screen. Both branches end by cancelling notification 1 and attaching the back listener.
 */
package com.syrevo.app.android.activities

import android.app.NotificationManager
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils
import java.util.WeakHashMap

class NewPaymentSetupAction(private val activity: NewPaymentActivity) : () -> Unit {
    override fun invoke() {
        // Falls back to "91" when no country code is stored.
        activity.countryCode = activity.sharedPreferenceUtil.getString("country_code", "91").toString()
        activity.currency = AppUtils.getCurrencySymbol(activity)
        // Any currency symbol other than ₹ selects the international note text and a "$" symbol.
        activity.currencySymbol = if (activity.currency != "₹") {
            activity.binding.noteTv.text = activity.getString(R.string.note_10_mins_text_international)
            "$"
        } else {
            activity.binding.noteTv.text = activity.getString(R.string.note_10_mins_text)
            "₹"
        }
        if (activity.intentType == "Recharge") {
            activity.setNewDesign(activity.sharedPreferenceUtil.getBoolean("new_design", false) == true)
            activity.binding.rechargeTv.text = "Add money to wallet"
            activity.binding.rechargePlanRv.layoutManager = GridLayoutManager(activity, 3)
            activity.binding.rechargePlanRv.isNestedScrollingEnabled = false
            activity.binding.rechargePlanSpecialRv.layoutManager = GridLayoutManager(activity, 4)
            activity.binding.rechargePlanSpecialRv.isNestedScrollingEnabled = false
            activity.binding.firstOrderRv.layoutManager = LinearLayoutManager(activity)
            activity.binding.firstOrderRv.isNestedScrollingEnabled = false
            // All three flags must be true before the referrer record is written.
            if (activity.sharedPreferenceUtil.getBoolean("utm_install_new", false) == true) {
                if (activity.sharedPreferenceUtil.getBoolean("recharge_completed", false) == true) {
                    if (activity.sharedPreferenceUtil.getBoolean("first_recharge", false) == true) {
                        val db = Firebase.database("https://realtime-db.example/")
                        activity.ref = db.reference
                        // The map carries the single isFirstRecharge field, which is merged under
                        // the device's node.
                        val childUpdates = WeakHashMap<String, Any>()
                        childUpdates["isFirstRecharge"] = true
                        activity.deviceId = activity.androidId.toString()
                        val source = activity.sharedPreferenceUtil.getString("campaign_source", "").toString()
                        val medium = activity.sharedPreferenceUtil.getString("campaign_medium", "").toString()
                        val name = activity.sharedPreferenceUtil.getString("campaign_name", "").toString()
                        // The write is skipped unless both source and medium were stored; the path
                        // is install_referrer/source/medium/name/deviceId.
                        if (source != "" && medium != "") {
                            activity.ref.child("install_referrer").child(source).child(medium).child(name).child(activity.deviceId)
                                    .updateChildren(childUpdates)
                        }
                    }
                }
            }
            activity.setSwipeRechargeState(activity.isSwipeRecharge)
            activity.binding.specialOffersInfoIv.setOnClickListener(NewPaymentClickListener(activity, 1))
            // Pull-to-refresh reloads the wallet only in the recharge branch; the service branch
            // turns it off.
            activity.binding.swpPayment.setOnRefreshListener { activity.refreshWallet() }
            // The flag is cleared and saved right after, so the success screen shows once per
            // completed recharge rather than on every setup.
            if (activity.sharedPreferenceUtil.getBoolean("recharge_completed", false) == true && !activity.isFinishing) {
                AppUtils.refreshWalletState(activity)
                activity.sharedPreferenceUtil.putBoolean("recharge_completed", false)
                activity.sharedPreferenceUtil.save()
                val msg = activity.getString(R.string.payment_done)
                AppDialogs.showSuccessFullScreen(activity, msg)
            }
            activity.binding.proceedButton.setOnClickListener(NewPaymentClickListener(activity, 2))
            activity.binding.proceedMcv.setOnClickListener(NewPaymentClickListener(activity, 3))
        } else {
            activity.dismissProgressDialog()
            activity.binding.swpPayment.isEnabled = false
            activity.binding.servicesPaymentContainer.visible()
            activity.binding.servicesPaymentRemovingViewsContainer.gone()
            activity.binding.proceedMcv.visible()
            activity.kundliPrice = activity.intent.getIntExtra("kundliPrice", 0).toDouble()
            activity.pujaPrice = activity.intent.getIntExtra("pujaPrice", 0).toDouble()
            // With both prices at zero there is nothing to charge, so the activity finishes; the
            // code below still runs on the closing activity.
            if (activity.kundliPrice == 0.0) {
                if (activity.pujaPrice == 0.0) {
                    activity.finish()
                } else {
                    // purchaseType 2 marks a puja purchase; the later currency scaling branches on
                    // this value.
                    activity.purchaseType = 2
                    activity.appBarTitle = activity.intent.getStringExtra("title") ?: ""
                    activity.pujaId = activity.intent.getIntExtra("pujaId", 0)
                    activity.pujaName = activity.intent.getStringExtra("pujaName") ?: ""
                    activity.notes = activity.intent.getStringExtra("notes") ?: ""
                    activity.recharge = activity.pujaPrice.toInt().toString()
                    // Tax is 18% of the price, e.g. 500 gives a tax of 90.0 and a total of 590;
                    // recharge holds the price as a whole-number string.
                    activity.tax = AppUtils.roundTwoDecimals(activity.pujaPrice * 0.18)
                    activity.taxAmt = AppUtils.formatTwoDecimals(activity.tax)
                    activity.totalAmount = AppUtils.formatTwoDecimals(activity.pujaPrice + activity.tax)
                }
            } else {
                // purchaseType 1 marks a kundli purchase, which reads the birth details passed in
                // the intent.
                activity.purchaseType = 1
                activity.appBarTitle = activity.intent.getStringExtra("title") ?: ""
                activity.userName = activity.intent.getStringExtra("userName") ?: ""
                activity.dob = activity.intent.getStringExtra("dob") ?: ""
                activity.notes = activity.intent.getStringExtra("notes") ?: ""
                activity.birthTime = activity.intent.getStringExtra("birthTime") ?: ""
                activity.birthPlace = activity.intent.getStringExtra("birthPlace") ?: ""
                activity.genderCode = activity.intent.getIntExtra("gender", 0)
                activity.recharge = activity.kundliPrice.toInt().toString()
                activity.tax = AppUtils.roundTwoDecimals(activity.kundliPrice * 0.18)
                activity.taxAmt = AppUtils.formatTwoDecimals(activity.tax)
                activity.totalAmount = AppUtils.formatTwoDecimals(activity.kundliPrice + activity.tax)
            }
            // These labels take the values worked out above, before any scaling for non-₹
            // currencies below.
            activity.binding.rechargeTv.text = activity.appBarTitle
            activity.binding.paymentAmountTv.text = activity.currencyPrefix + activity.recharge
            activity.binding.paymentTaxTv.text = activity.currencyPrefix + activity.taxAmt
            activity.binding.paymentTotalAmountTv.text = activity.currencyPrefix + activity.totalAmount
            activity.binding.priceTv.text = activity.currencyPrefix + activity.totalAmount
            // For a non-₹ currency the price is multiplied by 85 and the tax and total are worked
            // out again, e.g. 10 becomes 850 with a tax of 153 and a total of 1003; the labels
            // above are not set again.
            if (activity.currency != "₹") {
                if (activity.purchaseType == 1) {
                    activity.kundliPrice = activity.kundliPrice * 85
                    activity.recharge = activity.kundliPrice.toInt().toString()
                    activity.tax = AppUtils.roundTwoDecimals(activity.kundliPrice * 0.18)
                    activity.taxAmt = AppUtils.formatTwoDecimals(activity.tax)
                    activity.totalAmount = AppUtils.formatTwoDecimals(activity.kundliPrice + activity.tax)
                } else {
                    activity.pujaPrice = activity.pujaPrice * 85
                    activity.recharge = activity.pujaPrice.toInt().toString()
                    activity.tax = AppUtils.roundTwoDecimals(activity.pujaPrice * 0.18)
                    activity.taxAmt = AppUtils.formatTwoDecimals(activity.tax)
                    activity.totalAmount = AppUtils.formatTwoDecimals(activity.pujaPrice + activity.tax)
                }
                // Card mode is selected and the gateway choices are hidden for this case.
                activity.selectPayuCardMode()
                activity.binding.paymentGatewayContainerGroup.gone()
            }
            activity.binding.proceedButton.setOnClickListener(NewPaymentClickListener(activity, 4))
        }
        // Cancelling notification id 1 is best effort; any exception is printed and ignored, so
        // the back listener below is still attached.
        try {
            val notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        activity.binding.ivBack.setOnClickListener(NewPaymentClickListener(activity, 5))
    }
}
