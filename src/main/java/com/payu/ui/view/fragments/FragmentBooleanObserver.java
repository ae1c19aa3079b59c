/*
 * Routes four LiveData streams into CardInfoFragment's card-state handlers: kinds 0 to 2 carry a
 * Boolean for loading, enabled and visible, and every other kind carries an Integer for
 * onCardColorChanged.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

public final class FragmentBooleanObserver implements Observer {
    public final int kind;
    public final CardInfoFragment owner;

    public FragmentBooleanObserver(CardInfoFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind numbers are local to this class; the same fragment's other observers use their own.
        switch (kind) {
            case 0:
                CardInfoFragment.onCardLoadingChanged(owner, (Boolean) value);
                return;
            case 1:
                CardInfoFragment.onCardEnabledChanged(owner, (Boolean) value);
                return;
            case 2:
                CardInfoFragment.onCardVisibleChanged(owner, (Boolean) value);
                return;
            default:
                CardInfoFragment.onCardColorChanged(owner, (Integer) value);
        }

    }
}
