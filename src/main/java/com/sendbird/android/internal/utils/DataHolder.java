/*
 * Base for timestamped cached entries; subclasses decide whether a value is attached, and
 * updatedAt records when the entry was set.
 */
package com.sendbird.android.internal.utils;

public abstract class DataHolder {
    private final long updatedAt;

    public DataHolder(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final long getUpdatedAt() {
        return this.updatedAt;
    }

    @Override
    public String toString() {
        return new StringBuilder("DataHolder(updatedAt=").append(this.updatedAt).append(')').toString();
    }
}
