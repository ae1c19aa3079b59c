/*
 * ApiResult keeping only the message; mask 1 forces the data to null whatever is passed.
 */
package com.syrevo.app.android.network;

public final class ErrorResult extends ApiResult {

    public ErrorResult(String message) {
        super(1, message, null);
    }
}
