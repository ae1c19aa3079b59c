/*
 * DataHolder entry that carries only its update time and no value.
 */
package com.sendbird.android.internal.utils;

public final class EmptyDataHolder extends DataHolder {
    public EmptyDataHolder(long updatedAt) {
        super(updatedAt);
    }
}
