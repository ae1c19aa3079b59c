/*
 * DataHolder entry carrying a value alongside the inherited update time; toString prints both,
 * unlike the base class, which prints only the timestamp.
 */
package com.sendbird.android.internal.utils;

public final class NonEmptyDataHolder extends DataHolder {
    private final Object value;

    public NonEmptyDataHolder(long updatedAt, Object value) {
        super(updatedAt);
        this.value = value;
    }

    public final Object getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return "NonEmptyDataHolder(value=" + this.value + ", updatedAt=" + getUpdatedAt() + ')';
    }
}
