package com.syrevo.app.android.network;

public final class DataResult<T> extends ApiResult<T> {

    public DataResult(T data) {
        // Mask 2 clears the message, so getMessage always returns null.
        super(2, null, data);
    }

    /**
     * The data under the name some callers read it by.
     */
    public final T getResult() {
        return getData();
    }
}
