/*
 * Five gift kinds, each declared with an int from 0 to 4 that the constructor discards; getEntries
 * exposes them as Kotlin enum entries built from values().
 */
package com.syrevo.app.android.liveDarshan.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GiftType {
    NOTHING(0),
    THALI_GIFT(1),
    FLOWERS_GIFT(2),
    COINS_GIFT(3),
    PARSHAD_GIFT(4);

    private final static EnumEntries<GiftType> entries = EnumEntriesKt.enumEntries(values());

    GiftType(int value) {
    }

    public static EnumEntries<GiftType> getEntries() {
        return entries;
    }
}
