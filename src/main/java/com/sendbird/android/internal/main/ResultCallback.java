/*
 * Adapts one stored callback to two listener interfaces: a WsClient result is passed through
 * unchanged, while any failure reaches the same callback as Boolean.FALSE and the exception is
 * discarded.
 */
package com.sendbird.android.internal.main;

import com.google.android.gms.tasks.OnFailureListener;
import com.sendbird.android.internal.network.client.WsClient;
import com.sendbird.android.internal.utils.SizeUnitBase;

public final class ResultCallback implements WsClient, OnFailureListener {
    public final kotlin.jvm.functions.c callback;
    public ResultCallback(kotlin.jvm.functions.c callback) { this.callback = callback; }
    @Override public void onResult(SizeUnitBase result) { callback.invoke(result); }
    @Override public void onFailure(Exception exception) { callback.invoke(Boolean.FALSE); }
}
