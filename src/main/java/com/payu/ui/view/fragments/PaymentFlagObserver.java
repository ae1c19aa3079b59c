/*
 * Routes four LiveData streams into CardDetailsFragment's card field settings: kind 0 carries an
 * Integer maximum length, and kinds 1, 2 and every other kind carry Booleans for the switch's
 * visibility, checked state and enabled state.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

public final class PaymentFlagObserver implements Observer {
    public final int kind;
    public final CardDetailsFragment target;

    public PaymentFlagObserver(CardDetailsFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // These kind numbers are separate from PaymentFragmentObserver's, which feeds the same
        // fragment.
        switch (kind) {
            case 0:
                CardDetailsFragment.setCardMaxLength(target, (Integer) value);
                return;
            case 1:
                CardDetailsFragment.setCardSwitchVisible(target, (Boolean) value);
                return;
            case 2:
                CardDetailsFragment.setCardSwitchChecked(target, (Boolean) value);
                return;
            default:
                CardDetailsFragment.setCardSwitchEnabled(target, (Boolean) value);
        }
    }
}
