/*
 * ApiResult with both data and message cleared, because mask 3 sets both clearing bits.
 */
package com.syrevo.app.android.network;

public final class EmptyResult extends ApiResult {

    public EmptyResult() {
        super(3, null, null);
    }
}
