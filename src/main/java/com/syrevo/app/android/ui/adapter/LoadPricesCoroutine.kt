/*
 * Fills a consult row's price and order-type icon once the holder's price lookup reports back
 * through onPriceReady. Which price text is built depends on the adapter's user and order flags
 * and on the item's first-order offer flag.
 */
package com.syrevo.app.android.ui.adapter

import com.library.extensions.loadAppImg
import com.syrevo.app.android.model.AstrologerData
import com.syrevo.app.android.utilities.AppUtils

suspend fun loadPrices(holder: ConsultViewHolder,item: AstrologerData,adapter: ConsultAdapter){

    // For example, with a non-empty userId, isFirstOrder and isSecondOrder both true and
    // activeForUserFirstOrder false, the first two tests fail and the third uses secondOrderPrice;
    // a null userId counts as non-empty, since null?.length == 0 is false and null?.length != 0 is
    // true.
    holder.dispatchPriceClick(
        item=item,
        onPriceReady = {price: Double?, beforeDiscountPrice: Int?, secondOrderPrice: Int, orderTypeDrawable: Int ->
            val priceText: CharSequence = if ((adapter.userId?.length == 0 || !adapter.isFirstOrder) && item.activeForUserFirstOrder == false) {
                holder.buildPriceText(item, price, beforeDiscountPrice)
            } else if ((adapter.userId?.length == 0 || adapter.isFirstOrder) && item.activeForUserFirstOrder == true) {
                AppUtils.buildPriceSpannable(price, adapter.specialOfferPrice, adapter.paymentSymbol, adapter.context)
            } else if ((adapter.userId?.length != 0) && (adapter.isFirstOrder && adapter.isSecondOrder)) {
                AppUtils.buildPriceSpannable(price, secondOrderPrice, adapter.paymentSymbol, adapter.context)
            } else {
                holder.buildPriceText(item, price, beforeDiscountPrice)
            }
            holder.binding.itemConsultPriceTv.text = priceText
            try {
                loadAppImg(holder.binding.itemConsultOrderTypeIv, orderTypeDrawable,holder.binding.itemConsultOrderTypeIv.context)
            } catch (e: Exception) {
                // A failed icon load leaves the price shown without it
            }
        }
    )
}
