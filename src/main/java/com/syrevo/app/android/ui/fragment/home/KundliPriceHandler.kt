/*
 * Shows the kundli price from a document snapshot. It reads the domestic or international price
 * field depending on the fragment's payment symbol and puts the recharge symbol in front of it. A
 * null snapshot or an empty value leaves the text unchanged, and an exception shows a short toast.
 */
package com.syrevo.app.android.ui.fragment.home

import android.widget.Toast
import com.google.firebase.firestore.DocumentSnapshot
import com.syrevo.app.android.R

class KundliPriceHandler(private val homeFragment: HomeFragment2) : (DocumentSnapshot?) -> Unit {

    override operator fun invoke(it: DocumentSnapshot?) {
        if (it != null) {
                try {
                    // With a payment symbol of ₹ and a price field of 499, the label becomes the
                    // recharge symbol followed by 499.
                    val payableAmount: String = if (homeFragment.paymentSymbol == "₹") {
                        it.data?.get("price")?.toString() ?: ""
                    } else {
                        it.data?.get("international price")?.toString() ?: ""
                    }
                    if (!payableAmount.equals("")) {

                        homeFragment.binding.tvTitleKundliPrice.text = homeFragment.rechargeValueSymbol + payableAmount
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(homeFragment.context, homeFragment.getString(R.string.premium_kundli_service_not_available), Toast.LENGTH_SHORT)
                        .show()
                    return
                }
        }
    }
}
