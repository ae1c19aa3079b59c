/*
 * Routes two ClaimCashbackActivity events to its static helpers. A pull-to-refresh gesture calls
 * refreshCashback, and an activity result is cast to ActivityResult and passed to
 * onSubscriptionResult.
 */
package com.syrevo.app.android.activities;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Handles pull-to-refresh and activity results for ClaimCashbackActivity. */
public final class ClaimCashbackRefreshListener implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {

    public final ClaimCashbackActivity activity;

    public ClaimCashbackRefreshListener(ClaimCashbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        ClaimCashbackActivity.onSubscriptionResult(activity, (ActivityResult) result);
    }

    @Override
    public void onRefresh() {
        ClaimCashbackActivity.refreshCashback(activity);
    }
}
