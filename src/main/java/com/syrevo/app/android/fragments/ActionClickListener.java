/*
 * Routes a click to one of the account fragment's handlers. The integer action fixed at
 * construction picks the handler, so a single listener class can serve every action view on the
 * account screen.
 */
package com.syrevo.app.android.fragments;

import android.content.Intent;
import android.view.View;

import com.syrevo.app.android.activities.SubscriptionActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the handler in onClick: values 0 to 10 each map to one fragment method, and any
     * other value opens the subscription screen.
     */
    public final int action;
    public final AccountFragment fragment;

    public ActionClickListener(AccountFragment accountFragment, int action) {
        this.action = action;
        this.fragment = accountFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.onFollowingClick();
                break;
            case 1:
                this.fragment.onBlockedClick();
                break;
            case 2:
                this.fragment.onChatsClick();
                break;
            case 3:
                this.fragment.onCashbackClick();
                break;
            case 4:
                this.fragment.onShareClick();
                break;
            case 5:
                this.fragment.onMenuClick();
                break;
            case 6:
                this.fragment.onWalletClick();
                break;
            case 7:
                this.fragment.onCompleteProfileClick();
                break;
            case 8:
                this.fragment.onMyOrdersClick();
                break;
            case 9:
                this.fragment.onReferClick();
                break;
            case 10:
                this.fragment.onRechargeHistoryClick();
                break;
            // Any action outside 0 to 10, negatives included, lands here; for example, action 11
            // starts SubscriptionActivity with the fragment's host activity as the context.
            default:
                AccountFragment accountFragment = this.fragment;
                accountFragment.startActivity(new Intent(accountFragment.getActivity(), SubscriptionActivity.class));
                break;
        }
    }
}
