/*
 * Callback that receives a single untyped value through onValue.
 */
package com.sendbird.android.internal.utils;

public interface ResultListener {
    void onValue(Object obj);
}
