/*
 * Zero-argument callback that asks the activity to create an order call for the stored astrologer
 * id, defaulting to "0".
 */
package com.syrevo.app.android

class CreateOrderCallAction(private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        activity.createOrderCall(
            activity.sharedPreferenceUtil?.getString(
                "astrologer_id",
                "0"
            ).toString(),
        )
    }
}
