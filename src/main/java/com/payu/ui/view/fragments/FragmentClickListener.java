/*
 * One click listener class for four CardInfoFragment buttons: kind 0 add card, 1 cancel, 2
 * confirm, and any other kind help; the clicked view is passed on to each static handler.
 */
package com.payu.ui.view.fragments;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final CardInfoFragment owner;

    public FragmentClickListener(CardInfoFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0, 1 or 2 reaches onHelpClicked.
        switch (kind) {
            case 0:
                CardInfoFragment.onAddCardClicked(owner, view);
                return;
            case 1:
                CardInfoFragment.onCancelClicked(owner, view);
                return;
            case 2:
                CardInfoFragment.onConfirmClicked(owner, view);
                return;
            default:
                CardInfoFragment.onHelpClicked(owner, view);
        }

    }
}
