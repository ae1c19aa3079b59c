package com.syrevo.app.android.activities

/**
 * The free-order screen that BaseActivity.navigateToFreeOrder and the user_not_recharge push open:
 * the free astrologers for the first free consultation. FreeAstrologerActivity (titled
 * free_order) is that screen; this is the name its openers use.
 */
class FreeOrderActivity : FreeAstrologerActivity()
