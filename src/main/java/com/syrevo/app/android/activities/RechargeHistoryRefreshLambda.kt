/*
 * Deferred action that reruns RechargeHistoryActivity.loadOrders with the isSwipe flag it was
 * built with.
 */
package com.syrevo.app.android.activities

class RechargeHistoryRefreshLambda (
    private val activity: RechargeHistoryActivity,
    private val isSwipe: Boolean
) : () -> Unit {
        override fun invoke(): Unit = activity.loadOrders(isSwipe)
    }
