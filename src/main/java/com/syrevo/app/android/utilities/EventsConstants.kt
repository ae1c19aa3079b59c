package com.syrevo.app.android.utilities

/**
 * Gathers fixed string keys, two event names and the parameter names sent with them, as
 * compile-time constants so every caller uses one spelling.
 */
object EventsConstants {

    const val SIGNUP = "signup"

    const val LOGIN = "login"

    /**
     * The PARAM_ keys below name values attached to an event, not events themselves.
     */
    const val PARAM_USER_NAME= "user_name"

    const val PARAM_TRANSACTION_ID = "transaction_id"

    const val PARAM_USER_ID = "user_id"

    const val PARAM_ASTROLOGER_NAME = "astrologer_name"

    const val PARAM_ASTROLOGER_TAG = "astrologer_tag"

    const val PARAM_SPEND_TYPE = "spend_type"

    const val PARAM_VALUE = "value"

    const val PARAM_ASTROLOGER_ID = "astrologer_id"

    const val PARAM_ASTROLOGER_SCREEN = "astrologer_screen"

    const val PARAM_PAYMENT_TYPE = "payment_type"

    const val PARAM_CONTENT_TYPE= "content_type"

    const val PARAM_LANGUAGE_ID= "language_id"

    const val PARAM_CONTENT_ID= "content_id"

    const val PARAM_TAX= "tax"

    const val PARAM_ITEM_ID= "item_id"

    const val PARAM_CURRENCY = "currency"

}
