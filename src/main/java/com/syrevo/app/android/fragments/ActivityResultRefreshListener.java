/*
 * Lets one object serve the account fragment both as a swipe-to-refresh listener and as an
 * activity-result callback, and forwards each event to the fragment.
 */
package com.syrevo.app.android.fragments;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ActivityResultRefreshListener implements ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {

    public final AccountFragment fragment;

    public ActivityResultRefreshListener(AccountFragment accountFragment) {
        this.fragment = accountFragment;
    }

    @Override
    public final void onRefresh() {
        // A swipe goes straight to the fragment's refresh handler; this listener keeps no state of
        // its own.
        this.fragment.onRefreshListener();
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // A cancelled or other result leaves the login state untouched.
        if (result.getResultCode() == Activity.RESULT_OK) {
            this.fragment.updateLoginState();
        }
    }
}
