package com.syrevo.app.android.activities

/**
 * EventBus event with the wallet balance after a gift, posted while the wallet screen is open.
 */
class EventBalance(val balance: Double)
