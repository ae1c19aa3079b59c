/*
 * Service kinds, each with a fixed int code from getType. Codes run from 1 to 31 in declaration
 * order; for example, RECHARGE is 22 and FREE_CHAT is 31. No lookup from code back to constant
 * exists here, so callers compare getType() values themselves; entries gives the constants as a
 * Kotlin EnumEntries list.
 */
package com.syrevo.app.android.utilities;

public enum ServiceType {
    MAHA_ABHISHEK_PUJA(1),
    NAV_GRAH_DOSH_PUJA(2),
    SHANI_ABHISHEK_PUJA(3),
    MANGAL_DOSH_PUJA(4),
    RUDRA_ABHISHEK_PUJA(5),
    KAAL_SARP_DOSH_PUJA(6),
    CANDLE_SPELL(7),
    CRYSTAL_SPELL(8),
    LOVE_SPELL(9),
    LOVE_SPELL_2(10),
    CRYSTAL_SPELL_2(11),
    CANDLE_SPELL_2(12),
    SHRADDH_PUJA(13),
    KARWA_CHAUTH(14),
    DIWALI_PUJA(15),
    GOVARDHAN_PUJA(16),
    MAHA_SHIVRATRI_PUJA(17),
    NAVRATRI_PUJA(18),
    SHRAVAN_MASS_MAHA_PUJA(19),
    DHANTERAS_PUJA(20),
    VISHVAKARMA_PUJA(21),
    RECHARGE(22),
    SYREVO_PLUS(23),
    CONSULT(24),
    FREE_SERVICES(25),
    POOJA(26),
    PAID_KUNDLI(27),
    NONE(28),
    LIVE_DARSHAN(29),
    REFER_EARN(30),
    FREE_CHAT(31);
    
    private static final kotlin.enums.EnumEntries<ServiceType> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int type;

    private ServiceType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    public static kotlin.enums.EnumEntries<ServiceType> getEntries() {
        return entries;
    }
}
