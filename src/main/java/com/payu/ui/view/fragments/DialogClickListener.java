/*
 * One click listener class serving two NetBankingFragment actions: kind 0 calls clearSearch and
 * any other kind calls resetViewModelState, each with the clicked view.
 */
package com.payu.ui.view.fragments;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final NetBankingFragment owner;

    /**
     * Owner and kind are fixed when the listener is set on a view.
     */
    public DialogClickListener(NetBankingFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                NetBankingFragment.clearSearch(owner, view);
                return;
            default:
                NetBankingFragment.resetViewModelState(owner, view);
        }

    }
}
