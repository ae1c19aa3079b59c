package com.syrevo.app.android.network;

public final class DataResult extends ApiResult {

    public DataResult(Object data) {
        // Mask 2 clears the message, so getMessage always returns null.
        super(2, null, data);
    }
}
