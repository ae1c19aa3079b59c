/*
 * Holds one data plan's price, coin count, tax and after-tax total, plus active, recommended and
 * special-offer flags and optional card texts and price-plan content.
 */
package com.syrevo.app.android.model

import java.io.Serializable

/**
 * Java serialization succeeds only if PricePlanContent is Serializable too.
 */
data class DataPlan(
    var isSelect: Boolean = false,
    var amount: Double,
    var coins: Int,
    var id: Int,
    var name: String,
    var active: Boolean,
    var recommendedPlan: Boolean,
    var tax: Double,
    var totalAmountAfterTax: Double,
    var specialOffer: Boolean,
    // The second-recharge cards' texts (SecondRechargePlanAdapter); empty when not sent.
    var titleOnCard: String = "",
    var title: String = "",
    var pricePlanContent: ArrayList<PricePlanContent>? = null
):Serializable
