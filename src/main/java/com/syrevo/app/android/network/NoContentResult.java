/*
 * Built the same way as EmptyResult: mask 3 clears data and message, so both getters return null.
 */
package com.syrevo.app.android.network;

public final class NoContentResult extends ApiResult {

    public NoContentResult() {
        super(3, null, null);
    }
}
