/*
 * Fills the puja price label from a document snapshot. It reads the price field when the payment
 * symbol is ₹ and the international price field otherwise, and puts the recharge symbol in front.
 * A null snapshot or an empty value leaves the label unchanged, and an exception prints its stack
 * trace and shows a short toast.
 */
package com.syrevo.app.android.ui.fragment.home

import android.widget.Toast
import com.google.firebase.firestore.DocumentSnapshot
import com.syrevo.app.android.R

class PujaPriceHandler(private val homeFragment: HomeFragment2) : (DocumentSnapshot?) -> Unit {

    override operator fun invoke(it: DocumentSnapshot?) {
        if (it != null) {

                try {
                    var payableAmount: String
                    payableAmount = if (homeFragment.paymentSymbol == "₹") {
                        it.data?.get("price")?.toString() ?: ""
                    } else {
                        it.data?.get("international price")?.toString() ?: ""
                    }

                    // An empty read, for example from a missing field, skips the update, while a
                    // price of 250 becomes the recharge symbol followed by 250.
                    if (!payableAmount.equals("")) {
                        homeFragment.binding.tvTitlePujaPrice.text = homeFragment.rechargeValueSymbol + payableAmount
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
