/*
 * Applies a Firestore snapshot to the puja price title. It reads "price" for the rupee symbol and
 * "international price" otherwise. Only a non-empty value is written. A null snapshot is ignored.
 * Exceptions are printed and shown as a short toast.
 */
package com.syrevo.app.android.fragments

import android.widget.Toast
import com.google.firebase.firestore.DocumentSnapshot
import com.syrevo.app.android.R

class PujaPriceListener(private val fragment: HomeFragment) : (DocumentSnapshot?) -> Unit {
    override fun invoke(snapshot: DocumentSnapshot?) {
        if (snapshot != null) {
            try {
                val priceStr = if (fragment.paymentSymbol == "₹") {
                    // Missing data or a missing field becomes an empty string, which is skipped
                    // below like an empty stored string.
                    snapshot.data?.get("price")?.toString() ?: ""
                } else {
                    snapshot.data?.get("international price")?.toString() ?: ""
                }

                if (priceStr != "") {
                    // The recharge symbol is joined directly to the price: a symbol "₹" and a
                    // value 501 give "₹501".
                    fragment.binding.tvTitlePujaPrice.text = fragment.rechargeValueSymbol + priceStr
                }
            } catch (e: Exception) {
                // Any exception raised while reading the field or setting the title is caught
                // here.
                e.printStackTrace()
                Toast.makeText(
                    fragment.context,
                    fragment.getString(R.string.premium_kundli_service_not_available),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
