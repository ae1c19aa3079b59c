/*
 * Declares put with an internal flag and remove, both keyed by string.
 */
package com.sendbird.android.internal;

public interface PendingResultStore {
    void put(boolean isInternal, String str, Object obj);

    Object remove(String str);
}
