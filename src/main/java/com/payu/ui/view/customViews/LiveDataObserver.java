/*
 * Shares one Observer class between two targets: kind 0 applies a Boolean to a CustomViewState,
 * and any other kind applies a String to a PaymentTextHandler.
 */
package com.payu.ui.view.customViews;

import androidx.lifecycle.Observer;

import com.payu.ui.view.fragments.handlers.PaymentTextHandler;

public final class LiveDataObserver implements Observer {
    public final int kind;
    public final Object target;

    public LiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // The target and value must match the kind, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                CustomViewHelper.CustomViewState.applyFlag((CustomViewHelper.CustomViewState) target, (Boolean) value);
                return;
            default:
                PaymentTextHandler.applyText((PaymentTextHandler) target, (String) value);
        }
    }
}
