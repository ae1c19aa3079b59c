/*
 * Starts the popup request and hands out the LiveData that BiggerPopupCallback later fills.
 */
package com.syrevo.app.android.network.biggerHelper;

import androidx.lifecycle.MutableLiveData;

import com.syrevo.app.android.network.RetrofitClient;

public final class BiggerPopupService {
    private final MutableLiveData liveData = new MutableLiveData();
    private final BiggerPopupHelper biggerPopup = new BiggerPopupHelper();

    public static final MutableLiveData getLiveData(BiggerPopupService biggerPopupService) {
        return biggerPopupService.liveData;
    }

    public final MutableLiveData loadBiggerPopup() {
        this.biggerPopup.getClass();
        // The call is asynchronous: the same LiveData returns at once and gets a value only after
        // a successful, non-empty response.
        RetrofitClient.getRetrofitInterface().getBiggerPopup().enqueue(new BiggerPopupCallback(this));
        return this.liveData;
    }
}
