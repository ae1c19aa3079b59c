package com.syrevo.app.android.utilities;

/**
 * Which share ReferAndEarnActivity asked for before it requested the referral code (the plain
 * share sheet or WhatsApp).
 */
public enum ShareType {
    GENERIC_SHARE,
    WHATSAPP_SHARE
}
