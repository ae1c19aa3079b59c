package com.syrevo.app.android.fragments;

import android.content.Intent;
import android.view.View;

import com.syrevo.app.android.activities.SubscriptionActivity;

/**
 * One listener class serves the account screen's buttons. The action code fixed at construction
 * picks the handler.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final AccountFragment fragment;

    public ActionClickListener(AccountFragment accountFragment, int i) {
        this.action = i;
        this.fragment = accountFragment;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 10 each map to one handler. Any other value, negatives included, opens the
        // subscription screen, so a new code needs its own case.
        switch (this.action) {
            case 0:
                AccountFragment.onFollowingClick(this.fragment);
                break;
            case 1:
                AccountFragment.onBlockedClick(this.fragment);
                break;
            case 2:
                AccountFragment.onChatsClick(this.fragment);
                break;
            case 3:
                AccountFragment.onCashbackClick(this.fragment);
                break;
            case 4:
                AccountFragment.onShareClick(this.fragment);
                break;
            case 5:
                AccountFragment.onMenuClick(this.fragment);
                break;
            case 6:
                AccountFragment.onWalletClick(this.fragment);
                break;
            case 7:
                AccountFragment.onEditProfileClick(this.fragment);
                break;
            case 8:
                AccountFragment.onOrdersClick(this.fragment);
                break;
            case 9:
                AccountFragment.onReferClick(this.fragment);
                break;
            case 10:
                AccountFragment.onRechargeHistoryClick(this.fragment);
                break;
            default:
                AccountFragment accountFragment = this.fragment;
                // The intent is built from getActivity(), so this path needs the fragment attached
                // to an activity.
                accountFragment.startActivity(new Intent(accountFragment.getActivity(), SubscriptionActivity.class));
                break;
        }
    }
}
