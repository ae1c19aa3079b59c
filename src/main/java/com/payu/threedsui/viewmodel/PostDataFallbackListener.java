/*
 * Ends the loading state and publishes fallback post data JSON through the view model's LiveData
 * once the base layer generates it.
 */
package com.payu.threedsui.viewmodel;

import com.payu.threedsbase.interfaces.listeners.FallbackPostDataListener;

public final class PostDataFallbackListener implements FallbackPostDataListener {
    public final PaymentViewModel viewModel;

    public PostDataFallbackListener(PaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFallbackPostDataGenerated(String json) {
        // postValue, unlike setValue, may be called off the main thread.
        viewModel.loadingState.postValue(Boolean.FALSE);
        viewModel.paymentResult.postValue(json);
    }
}
