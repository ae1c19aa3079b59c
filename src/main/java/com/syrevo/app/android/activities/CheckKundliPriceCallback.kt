package com.syrevo.app.android.activities

import com.google.firebase.firestore.DocumentSnapshot
import com.syrevo.app.android.R

/**
 * Handles the kundli pricing document:
 *  - Picks `price` or `international price` depending on whether the payment
 *    symbol is the rupee sign.
 *  - Stores the resolved value on [CheckKundliActivity], updates the submit
 *    button label, and dismisses the progress dialog.
 *  - On any exception dismisses the dialog, shows an error message, and
 *    finishes the activity.
 */
class CheckKundliPriceCallback(
    private val activity: CheckKundliActivity
) : (DocumentSnapshot?) -> Unit {

    override fun invoke(dataSnapshot: DocumentSnapshot?) {
        if (dataSnapshot != null) {
            try {
                val rawPrice: Any? = if (CheckKundliActivity.getPaymentSymbol(activity) == "₹") {
                    dataSnapshot.data?.get("price")
                } else {
                    dataSnapshot.data?.get("international price")
                }
                CheckKundliActivity.setKundliPrice(activity, rawPrice.toString())

                val currentPrice = CheckKundliActivity.getKundliPrice(activity)
                if (currentPrice != null && currentPrice != "") {
                    CheckKundliActivity.getBinding(activity)!!.submita.setText(
                        activity.getString(R.string.purchase_kundli) + " @ " +
                            CheckKundliActivity.getRechargeValueSymbol(activity) +
                            CheckKundliActivity.getKundliPrice(activity)
                    )
                }
                activity.dismissProgressDialog()
            } catch (e: Exception) {
                e.printStackTrace()
                activity.dismissProgressDialog()
                activity.showLongToast(activity.getString(R.string.premium_kundli_service_not_available))
                activity.finish()
            }
        }
    }
}
