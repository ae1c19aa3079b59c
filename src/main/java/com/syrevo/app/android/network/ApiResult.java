package com.syrevo.app.android.network;

/**
 * Immutable. A set mask bit always wins over the value passed; for example, mask 3 yields null for
 * both fields.
 */
public abstract class ApiResult<T> {
    private final T data;
    private final String message;

    // Bit 1 of the mask clears the data, bit 2 clears the message.
    public ApiResult(int mask, String message, T data) {
        data = (mask & 1) != 0 ? null : data;
        message = (mask & 2) != 0 ? null : message;
        this.data = data;
        this.message = message;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }
}
